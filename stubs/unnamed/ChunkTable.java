// Stands in for Media3 ChunkIndex: per-chunk sizes, offsets, durations and start times.
package unnamed;

public final class ChunkTable {
    public final int[] sizes;
    public final long[] offsets, durations, times;

    public ChunkTable(int[] sizes, long[] offsets, long[] durations, long[] times) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durations = durations;
        this.times = times;
    }
}
