/*
 * Stand-in for Realm Java's native-backed API, written for this project: Realm's core loads only on
 * Android, so this keeps the data in memory (see RealmStore) with only the members the app calls.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A query over one table, evaluated when a find method runs. Conditions are joined by AND unless
 * or() stands between them; AND binds tighter than OR, beginGroup/endGroup bracket, not() negates
 * the next condition or group. A field name may be a path through links ("link.field"); through
 * a list it matches when any element does.
 */
public class RealmQuery<E> {

    private static final class Group {
        final List<List<Predicate<Object>>> branches = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            branches.add(new ArrayList<>());
        }

        Predicate<Object> toPredicate() {
            List<List<Predicate<Object>>> used = new ArrayList<>();
            for (List<Predicate<Object>> b : branches) {
                if (!b.isEmpty()) {
                    used.add(b);
                }
            }
            Predicate<Object> p = row -> {
                if (used.isEmpty()) {
                    return true;
                }
                for (List<Predicate<Object>> b : used) {
                    boolean all = true;
                    for (Predicate<Object> c : b) {
                        if (!c.test(row)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        return true;
                    }
                }
                return false;
            };
            return negated ? p.negate() : p;
        }
    }

    private final Supplier<List<Object>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Function<List<Object>, List<Object>>> order = new ArrayList<>();
    private boolean pendingNot;

    RealmQuery(Supplier<List<Object>> source) {
        this.source = source;
        groups.push(new Group(false));
    }

    RealmQuery(List<Object> rows) {
        this(() -> new ArrayList<>(rows));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        if (pendingNot) {
            condition = condition.negate();
            pendingNot = false;
        }
        List<List<Predicate<Object>>> branches = groups.peek().branches;
        branches.get(branches.size() - 1).add(condition);
        return this;
    }

    /**
     * Field names are checked only when a find method evaluates the condition against a row, where
     * readField throws. A wrong name on an empty table therefore passes silently, whereas Realm
     * rejects an unknown field as soon as the condition is added.
     */
    private RealmQuery<E> any(String field, Predicate<Object> test) {
        return add(row -> {
            for (Object v : RealmStore.read(row, field)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    private RealmQuery<E> same(String field, Object value) {
        return any(field, v -> RealmStore.valuesEqual(v, value));
    }

    private RealmQuery<E> differs(String field, Object value) {
        return add(row -> {
            for (Object v : RealmStore.read(row, field)) {
                if (!RealmStore.valuesEqual(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static boolean sameText(Object v, String value, Case casing) {
        if (v == null || value == null) {
            return v == value;
        }
        return casing == Case.INSENSITIVE ? v.toString().equalsIgnoreCase(value) : v.equals(value);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return same(field, value);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return any(field, v -> sameText(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return same(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return same(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return same(field, value);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return same(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return differs(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return differs(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return differs(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return differs(field, value);
    }

    private RealmQuery<E> oneOf(String field, Object[] values) {
        if (values == null || values.length == 0) {
            // as Realm 10: an empty list matches nothing (alwaysFalse)
            return any(field, v -> false);
        }
        List<Object> list = Arrays.asList(values);
        return any(field, v -> {
            for (Object o : list) {
                if (RealmStore.valuesEqual(v, o)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String field, String[] values) {
        return oneOf(field, values);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return oneOf(field, values);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return oneOf(field, values);
    }

    public RealmQuery<E> isNull(String field) {
        return any(field, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return any(field, v -> v != null);
    }

    private RealmQuery<E> compared(String field, Object value, Predicate<Integer> accept) {
        return any(field, v -> v != null && accept.test(RealmStore.compare(v, value)));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return compared(field, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return compared(field, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return compared(field, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return compared(field, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return compared(field, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return compared(field, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return compared(field, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return compared(field, value, c -> c <= 0);
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return any(field, v -> v != null && value != null && (casing == Case.INSENSITIVE
                ? v.toString().toLowerCase().contains(value.toLowerCase())
                : v.toString().contains(value)));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(pendingNot));
        pendingNot = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() has no matching beginGroup().");
        }
        Group group = groups.pop();
        return add(group.toPredicate());
    }

    public RealmQuery<E> or() {
        groups.peek().branches.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        pendingNot = true;
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort sortOrder) {
        order.add(rows -> sorted(rows, field, sortOrder));
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        order.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    static List<Object> sorted(List<Object> rows, String field, Sort sortOrder) {
        List<Object> result = new ArrayList<>(rows);
        Collections.sort(result, (a, b) -> {
            int c = RealmStore.compare(RealmStore.read(a, field).get(0), RealmStore.read(b, field).get(0));
            return sortOrder == Sort.DESCENDING ? -c : c;
        });
        return result;
    }

    private List<Object> rows() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> condition = groups.peek().toPredicate();
        List<Object> result = new ArrayList<>();
        for (Object row : source.get()) {
            if (condition.test(row)) {
                result.add(row);
            }
        }
        for (Function<List<Object>, List<Object>> step : order) {
            result = step.apply(result);
        }
        return result;
    }

    /**
     * The list is fixed at this call. Unlike Realm's live RealmResults, it does not follow later
     * changes to the store, so query again to see them.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(rows());
    }

    public E findFirst() {
        List<Object> rows = rows();
        @SuppressWarnings("unchecked") E first = rows.isEmpty() ? null : (E) rows.get(0);
        return first;
    }

    public long count() {
        return rows().size();
    }

    public Number max(String field) {
        return RealmResults.extreme(rows(), field, 1);
    }

    public Number min(String field) {
        return RealmResults.extreme(rows(), field, -1);
    }
}
