// Stands in for Compose's MutableSnapshot, plain: no global state records, so applying never conflicts
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Transaction extends TransactionHolder {
    static final AtomicLong NEXT_ID = new AtomicLong(1);
    public boolean cancelled;
    public boolean committed;
    public Record record;
    public long startTime;
    public TransactionKey key = TransactionKey.EMPTY;
    public int pendingIndex = -1;
    public int[] ids = new int[0];
    public final Callback readObserver;
    public final Callback writeObserver;
    public int activeChildren;

    public Transaction(long id, TransactionKey invalid, Callback readObserver, Callback writeObserver) {
        super(invalid);
        this.startTime = id;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    // dispose
    public void close() {
        cancelled = true;
    }

    // apply: with no records kept globally there is nothing to merge.
    public Outcome commit() {
        if (committed || cancelled) return new Delegate(this);
        committed = true;
        apply();
        return ResultSentinel.INSTANCE;
    }

    // closeAndReleasePinning
    public void apply() {
        pendingIndex = -1;
    }

    // innerApplyLocked: no conflicting records, so the merge succeeds.
    public Outcome resolve(long nextId, Record modified, HashMap optimisticMerges, TransactionKey invalid) {
        return ResultSentinel.INSTANCE;
    }

    public long getClock() {
        return startTime;
    }

    public Record takeRecord() {
        return record;
    }

    public void releaseRecord(Record record) {
        this.record = record;
    }

    // advance: take a fresh id, remembering the old one as previous.
    public void flush() {
        setLastTime(startTime);
        startTime = NEXT_ID.incrementAndGet();
    }

    // recordPrevious
    public void setLastTime(long id) {
        key = key.with(id);
    }

    // nestedDeactivated
    public void onFinished() {
        // There is no check for zero, so the count can go below zero; Compose requires it to be
        // above zero first.
        activeChildren--;
    }
}
