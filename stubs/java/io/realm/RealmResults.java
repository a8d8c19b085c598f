/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** The objects a query found, in order: the stored instances themselves. */
public class RealmResults<E> extends ArrayList<E> {

    @SuppressWarnings("unchecked")
    RealmResults(List<Object> rows) {
        super((List<E>) (List<?>) rows);
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String field, Sort sortOrder) {
        return new RealmResults<>(RealmQuery.sorted((List<Object>) (List<?>) this, field, sortOrder));
    }

    /** Deletes every found object from its store; the results are then empty. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E e : new ArrayList<>(this)) {
            ((RealmObject) e).deleteFromRealm();
        }
        clear();
        return any;
    }

    /** The largest (sign 1) or smallest (sign -1) number in a column, or null when there are no rows. */
    static Number extreme(List<Object> rows, String field, int sign) {
        Number best = null;
        for (Object row : rows) {
            Object v = RealmStore.read(row, field).get(0);
            if (v instanceof Number && (best == null || Integer.signum(RealmStore.compare(v, best)) == sign)) {
                best = (Number) v;
            }
        }
        if (best == null || best instanceof Double || best instanceof Float) {
            return best == null ? null : best.doubleValue();
        }
        return best.longValue();
    }
}
