/*
 * Wraps an upstream sample stream and cuts its output at the bounds kept in the shared
 * ClippingState, reporting nothing read once that state has reached its end. readData forwards
 * reads, removes encoder delay or padding from formats where the clip start or end is set, and
 * puts a single end buffer in place of samples that reach endUs. After that, endOfStreamSent makes
 * every later read return the same flagged buffer without touching upstream.
 */
package unnamed;

public final class ClippingSampleStream implements SampleStream {
    public boolean endOfStreamSent;
    public boolean forceFlags;
    public SampleStream upstream;
    public ClippingState clipping;

    @Override
    public final void maybeThrowError() {
        this.upstream.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        if (this.clipping.hasReachedEnd()) {
            return -3;
        }
        return this.upstream.skipData(positionUs);
    }

    @Override
    public final boolean isReady() {
        return !this.clipping.hasReachedEnd() && this.upstream.isReady();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        SampleStream sampleStream = this.upstream;
        ClippingState clippingState = this.clipping;
        if (clippingState.hasReachedEnd()) {
            return -3;
        }
        if (this.endOfStreamSent) {
            decoderInputBuffer.flags = 4;
            return -4;
        }
        long previousTimeUs = clippingState.getPreviousTimeUs();
        int readData = sampleStream.readData(formatHolder, decoderInputBuffer, readFlags);
        // Any upstream result other than -3 resets the pending start to the sentinel value.
        if (clippingState.pendingStartUs != -9223372036854775807L && readData != -3) {
            clippingState.pendingStartUs = -9223372036854775807L;
        }
        if (readData == -5) {
            long startUs = clippingState.startUs;
            long endUs = clippingState.endUs;
            Format format = (Format) formatHolder.format;
            format.getClass();
            int delay = format.encoderDelay;
            int padding = format.encoderPadding;
            if (padding != 0 || delay != 0) {
                // Example: startUs 0 keeps the format's encoderDelay while any other start zeroes
                // it; likewise an endUs other than Long.MIN_VALUE zeroes encoderPadding. A format
                // with both values already zero is passed on unchanged.
                if (startUs != 0) {
                    delay = 0;
                }
                if (endUs != Long.MIN_VALUE) {
                    padding = 0;
                }
                FormatBuilder builder = format.buildUpon();
                builder.encoderPadding = padding;
                builder.encoderDelay = delay;
                formatHolder.format = builder.build();
            }
            return -5;
        }
        long endTimeUs = clippingState.endUs;
        if (endTimeUs != Long.MIN_VALUE) {
            // With an end set, a buffer at or beyond endUs, or a -3 read with no previous time
            // while not waiting for keys, is replaced by a cleared buffer with flag 4.
            if ((readData == -4 && decoderInputBuffer.timeUs >= endTimeUs) || (readData == -3 && previousTimeUs == Long.MIN_VALUE && !decoderInputBuffer.waitingForKeys)) {
                decoderInputBuffer.clear();
                decoderInputBuffer.flags = 4;
                this.endOfStreamSent = true;
                return -4;
            }
            return readData;
        }
        return readData;
    }

    @Override
    public final int getFlags() {
        int flags = this.upstream.getFlags();
        // Example: upstream flags 2 with an end set gives 3; with forceFlags, bit 2 is then
        // cleared and bit 4 set, giving 5.
        int result = this.clipping.endUs == Long.MIN_VALUE ? flags : 1 | flags;
        return this.forceFlags ? (result & (-3)) | 4 : result;
    }
}
