// Stands in for okio.Segment as SegmentPool links and recycles it
package unnamed;

public final class PoolSegment {
    public static final int SIZE = 8192;
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public PoolSegment next;
    public PoolSegment prev;

    public PoolSegment() {
        this.data = new byte[SIZE];
        this.owner = true;
    }

    public PoolSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        // owner is always false here, while okio's Segment takes it as a constructor argument.
        this.owner = false;
    }
}
