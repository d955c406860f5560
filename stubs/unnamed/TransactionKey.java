// Stands in for Compose's SnapshotIdSet: an immutable set of snapshot ids
package unnamed;

import java.util.TreeSet;

public final class TransactionKey {
    public static final TransactionKey EMPTY = new TransactionKey(new TreeSet<>());
    public final TreeSet<Long> ids;

    private TransactionKey(TreeSet<Long> ids) {
        this.ids = ids;
    }

    public boolean get(long id) {
        return ids.contains(id);
    }

    public TransactionKey with(long id) {
        TreeSet<Long> next = new TreeSet<>(ids);
        next.add(id);
        return new TransactionKey(next);
    }

    // clear(id)
    public TransactionKey withStartTime(long id) {
        TreeSet<Long> next = new TreeSet<>(ids);
        next.remove(id);
        return new TransactionKey(next);
    }

    // andNot(other)
    public TransactionKey withKey(TransactionKey other) {
        TreeSet<Long> next = new TreeSet<>(ids);
        next.removeAll(other.ids);
        return new TransactionKey(next);
    }

    // or(other)
    public TransactionKey merge(TransactionKey other) {
        TreeSet<Long> next = new TreeSet<>(ids);
        next.addAll(other.ids);
        return new TransactionKey(next);
    }
}
