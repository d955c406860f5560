// Stands in for Compose runtime MonotonicFrameClock: calls block with the next frame's time.
package unnamed;

public interface MonotonicFrameClock {
    Object withFrameNanos(kotlin.jvm.functions.Function1<Long, ?> block, Object completion);
}
