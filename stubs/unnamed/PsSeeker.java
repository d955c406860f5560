// Stands in for Media3 PsBinarySearchSeeker, simplified: a seek jumps to the byte where the time falls at a constant rate.
package unnamed;

public final class PsSeeker implements SinkCallback {
    public final LongMapping timeConverter;
    public final SeekOutput timestampSeeker;
    public final long durationUs, ceilingTimeUs, floorBytePosition, ceilingBytePosition, approxBytesPerFrame;
    public final int minimumSearchRange;
    public SinkCallback seekMap;
    /** The pending seek time, boxed; null when no seek waits. */
    public Object seekOperation;

    public PsSeeker(LongMapping timeConverter, SeekOutput timestampSeeker, long durationUs, long ceilingTimeUs, long floorBytePosition,
            long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        this.timeConverter = timeConverter;
        this.timestampSeeker = timestampSeeker;
        this.durationUs = durationUs;
        this.ceilingTimeUs = ceilingTimeUs;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.minimumSearchRange = minimumSearchRange;
        this.seekMap = this;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    public void seekTo(long timeUs) {
        seekOperation = timeUs;
    }

    /** Asks for a reposition (result 1) to the interpolated byte; the extractor then resyncs on the next start code. */
    public int handle(DefaultExtractorInput input, PositionHolder positionHolder) {
        // One jump and done, unlike Media3's binary search seeker, which narrows the byte range
        // over several reads; timestampSeeker and minimumSearchRange are not read here.
        long timeUs = timeConverter.transform((Long) seekOperation);
        seekOperation = null;
        long span = ceilingBytePosition - floorBytePosition;
        long target = durationUs <= 0 ? floorBytePosition : floorBytePosition + (long) ((double) span * timeUs / durationUs);
        // Back off one frame so the pack holding the target time is not passed.
        target = Math.max(floorBytePosition, Math.min(target - approxBytesPerFrame, ceilingBytePosition - 1));
        positionHolder.position = target;
        return 1;
    }
}
