package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Segments are recycled so that only a limited amount of memory is used.
 *
 * This pool is an array of atomic references. This allows any number of threads to recycle
 * segments, and it allows multiple threads to take segments concurrently. A thread claims a bucket
 * by setting the bucket to {@link #EMPTY_SEGMENT}, giving itself exclusive access to the linked
 * list, and then pushes new nodes by assigning to the bucket.
 *
 * Threads hash by their id to a bucket, making contention rare.
 */
public abstract class SegmentPool {

    public static final PoolSegment EMPTY_SEGMENT = new PoolSegment(
        new byte[0],
        0,
        0,
        false
    );

    /**
     * A power of two no larger than twice the processor count minus one, so masking a thread id
     * gives a bucket. Example: 4 processors gives highestOneBit(7) = 4.
     */
    public static final int STRIPE_COUNT = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() << 1) - 1);

    @SuppressWarnings("unchecked")
    public static final AtomicReference<PoolSegment>[] SEGMENT_POOL =
        new AtomicReference[STRIPE_COUNT];

    static {
        for (int i = 0; i < STRIPE_COUNT; i++) SEGMENT_POOL[i] = new AtomicReference<>();
    }

    public static final void recycle(PoolSegment data) {
        data.getClass();
        // Only unlinked segments may be recycled, and shared segments are never pooled.
        if (data.next != null || data.prev != null) {
            Assertions.requirementFailure("Failed requirement.");
            return;
        }
        if (data.shared) return;

        int index = (int) (Thread.currentThread().getId() & (STRIPE_COUNT - 1L));
        var segmentPool = SEGMENT_POOL[index];
        PoolSegment next = segmentPool.getAndSet(EMPTY_SEGMENT);
        // Another thread holds this bucket, so the segment is dropped instead of waiting.
        if (next == EMPTY_SEGMENT) return;

        int byteCount = next != null ? next.limit : 0;
        // The head's limit holds the bucket's total pooled bytes, growing 8192 per segment. At
        // 65536, which is 8 segments, the segment is dropped.
        if (byteCount >= 65536) {
            segmentPool.set(next);
        } else {
            data.next = next;
            data.pos = 0;
            data.limit = byteCount + PoolSegment.SIZE;
            segmentPool.set(data);
        }
    }

    public static final PoolSegment take() {
        int index = (int) (Thread.currentThread().getId() & (STRIPE_COUNT - 1L));
        var segmentPool = SEGMENT_POOL[index];
        PoolSegment next = segmentPool.getAndSet(EMPTY_SEGMENT);
        if (next == EMPTY_SEGMENT) return new PoolSegment();
        // An empty bucket must be reset from the claim marker back to null before a new segment is
        // allocated.
        if (next == null) {
            segmentPool.set(null);
            return new PoolSegment();
        }
        segmentPool.set(next.next);
        next.next = null;
        // limit held the pool's running total, so it is reset to give the caller an empty segment.
        next.limit = 0;
        return next;
    }
}
