// Stands in for Media3 SeekMap.Unseekable.
package unnamed;

public final class UnseekableSeekMap implements SinkCallback {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
