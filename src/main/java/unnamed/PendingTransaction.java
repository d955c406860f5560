/*
 * A nested transaction that, on commit, folds its work into the inner transaction it wraps and
 * then tells that transaction it has finished. close and commit share the closed flag, so
 * inner.onFinished runs at most once, whichever comes first. commit does its merging under
 * Registry.LOCK: it registers itself, applies or resolves the record, then moves the start time,
 * key and ids onto the inner transaction.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class PendingTransaction extends Transaction {
    public boolean closed;
    public Transaction inner;

    @Override
    public final void close() {
        // A cancelled transaction skips both super.close and the finish notice.
        if (this.cancelled) {
            return;
        }
        super.close();
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.inner.onFinished();
    }

    @Override
    public final Outcome commit() {
        Transaction transaction = this.inner;
        // If the inner transaction is already committed or cancelled, nothing is merged and a
        // Delegate wrapping this one is returned.
        if (transaction.committed || transaction.cancelled) {
            return new Delegate(this);
        }
        Record record = this.record;
        long time = this.startTime;
        HashMap createMap = record != null ? Registry.createMap(transaction.getClock(), this, this.inner.getBuilder()) : null;
        Object lock = Registry.LOCK;
        synchronized (lock) {
            Registry.register(this);
            // With no record or an empty one, changes are applied directly; otherwise any resolve
            // outcome other than ResultSentinel.INSTANCE is returned at once, leaving committed
            // false and onFinished uncalled.
            if (record == null || record.count == 0) {
                apply();
            } else {
                Outcome resolve = resolve(this.inner.getClock(), record, createMap, this.inner.getBuilder());
                if (!resolve.equals(ResultSentinel.INSTANCE)) {
                    return resolve;
                }
                Record takeRecord = this.inner.takeRecord();
                if (takeRecord != null) {
                    takeRecord.absorb(record);
                } else {
                    this.inner.releaseRecord(record);
                    this.record = null;
                }
            }
            // The inner transaction is flushed only when TimeUtil.compare puts its clock below
            // this transaction's start time.
            if (TimeUtil.compare(this.inner.getClock(), time) < 0) {
                this.inner.flush();
            }
            TransactionHolder transactionHolder = this.inner;
            transactionHolder.setState(transactionHolder.getBuilder().withStartTime(time).withKey(this.key));
            this.inner.setLastTime(time);
            Transaction transaction2 = this.inner;
            int i = this.pendingIndex;
            this.pendingIndex = -1;
            int[] ownIds = this.ids;
            // Example: inner ids [1, 2] and pendingIndex 7 give [1, 2, 7]; pendingIndex is reset
            // to -1 first, so it is appended only once.
            if (i >= 0) {
                int[] innerIds = transaction2.ids;
                int length = innerIds.length;
                int[] grownIds = Arrays.copyOf(innerIds, length + 1);
                grownIds[length] = i;
                transaction2.ids = grownIds;
            }
            Transaction transaction3 = this.inner;
            TransactionKey transactionKey = this.key;
            // Java monitors are reentrant, so taking LOCK again inside the outer block does not
            // block.
            synchronized (lock) {
                transaction3.key = transaction3.key.merge(transactionKey);
            }
            Transaction transaction4 = this.inner;
            // Own ids go after the inner ones, so [1, 2, 7] plus [5] becomes [1, 2, 7, 5]; if the
            // inner array is empty, it takes this array as is.
            if (ownIds.length != 0) {
                int[] currentIds = transaction4.ids;
                if (currentIds.length != 0) {
                    int length = currentIds.length;
                    int length2 = ownIds.length;
                    int[] mergedIds = Arrays.copyOf(currentIds, length + length2);
                    System.arraycopy(ownIds, 0, mergedIds, length, length2);
                    ownIds = mergedIds;
                }
                transaction4.ids = ownIds;
            }
        }
        this.committed = true;
        if (!this.closed) {
            this.closed = true;
            this.inner.onFinished();
        }
        return ResultSentinel.INSTANCE;
    }

    public PendingTransaction(long startTime, TransactionKey key, Callback callback, Callback otherCallback) {
        super(startTime, key, callback, otherCallback);
    }
}
