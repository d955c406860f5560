/*
 * Plain holder; callers maintain head and count over data.
 */
package unnamed;

/** The last 2048 bytes a stream delivered, kept so a reconnect can find where to resume. */
public final class RingBuffer {
    public Object data = new byte[2048];
    public int head;
    public int count;
}
