/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

/**
 * A list field of a model. Once its owner is stored, objects added to it are stored too (or
 * update the stored object with the same primary key), as with a managed Realm list.
 */
public class RealmList<E> extends ArrayList<E> {

    /** The store of the owner, or null while the list is unmanaged. */
    transient RealmStore store;

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super();
        for (E e : objects) {
            add(e);
        }
    }

    private E manage(E element) {
        if (store != null && element instanceof RealmModel) {
            return store.copyIn(element, true, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public boolean add(E element) {
        return super.add(manage(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, manage(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, manage(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) {
            add(e);
        }
        return !c.isEmpty();
    }

    /** Deletes every object of the list from the store, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        boolean any = !isEmpty();
        for (E e : new ArrayList<>(this)) {
            store.delete(e);
        }
        clear();
        return any;
    }
}
