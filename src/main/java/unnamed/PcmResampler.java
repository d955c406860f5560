/*
 * Turns each queued buffer into float frames appended to pending, then produce emits every output
 * frame whose full window is present and drops input frames no later window needs. flush primes
 * the history with silence and must come after configure; queueEndOfStream pads the end. Output is
 * capped at the input length scaled by L/M.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import ovh.karewan.radioplayer.playback.NativeResampler;

/**
 * Resamples PCM to targetRate by the RateTable ratio L/M, through NativeResampler.produce; output is
 * interleaved float. Output frame j stands at input time t = j*M/L and is the windowed-sinc sum over
 * the 2*QUALITY input frames around t. Java keeps the history and the phase, so the native state
 * stays read-only. produce(in, outL, outR, frames, ratio = L<<16|M, channels (1 or 2), quality,
 * state, mode): for j < frames, p = mode + j*M, b = p / L, phase = p % L;
 * out_c[j] = sum over k < 2*quality of h(phase/L + quality - 1 - k) * in[(b + k) * channels + c],
 * h(d) = fc * sinc(fc * d) * window(d / quality), fc = min(1, L/M). Channel 0 goes to outL, 1 to outR.
 */
public final class PcmResampler {
    public static final int DEFAULT_MODE = 0;
    public static final int QUALITY = 16;

    public int targetRate;
    public PcmFormat inputFormat;
    public int up, down;
    /** Input frames as float, interleaved; frame 0 is the oldest one still in a filter window. */
    public float[] pending = new float[0];
    public int pendingFrames;
    /** Phase (in 1/L input frames) of the next output frame, from pending frame 0; always below L. */
    public long nextPos;
    public long totalIn, totalOut;
    public float[] pair = new float[0], outL = new float[0], outR = new float[0];
    public ByteBuffer buffer = AudioBuffers.EMPTY_BUFFER;
    public ByteBuffer output = AudioBuffers.EMPTY_BUFFER;

    public void configure(PcmFormat format) {
        inputFormat = format;
        // lookup yields L and M, kept as up and down.
        int[] ratio = RateTable.INSTANCE.lookup(format.sampleRate, targetRate);
        up = ratio[0];
        down = ratio[1];
    }

    /** Starts a stream: QUALITY - 1 silent frames stand before the first, so output frame 0 lines up with input frame 0. */
    public void flush(FlushParams params) {
        pendingFrames = 0;
        // append reads inputFormat, so configure must run before flush.
        append(QUALITY - 1);
        nextPos = 0;
        totalIn = 0;
        totalOut = 0;
        output = AudioBuffers.EMPTY_BUFFER;
    }

    public void reset() {
        inputFormat = null;
        pendingFrames = 0;
        output = AudioBuffers.EMPTY_BUFFER;
    }

    public void queueInput(ByteBuffer input) {
        input.order(ByteOrder.LITTLE_ENDIAN);
        // Trailing bytes short of a whole frame are not read.
        int frames = input.remaining() / inputFormat.bytesPerFrame;
        int base = ensure(frames);
        int samples = frames * inputFormat.channelCount;
        for (int i = 0; i < samples; i++) {
            float value;
            switch (inputFormat.encoding) {
                case 4:
                    value = input.getFloat();
                    break;
                case 21:
                    // Three little-endian bytes; the top one is signed, so the sign carries
                    // through the shift, and dividing by 2^23 maps full scale to [-1, 1).
                    value = ((input.get() & 0xFF) | (input.get() & 0xFF) << 8 | input.get() << 16) / 8388608f;
                    break;
                case 22:
                    // Dividing by 2^31 here, and by 2^15 below, maps full scale to [-1, 1).
                    value = input.getInt() / 2147483648f;
                    break;
                default:
                    value = input.getShort() / 32768f;
            }
            pending[base + i] = value;
        }
        pendingFrames += frames;
        totalIn += frames;
        produce();
    }

    /** Feeds QUALITY silent frames so the last input frames get their full windows, then emits the tail. */
    public void queueEndOfStream() {
        append(QUALITY);
        produce();
    }

    public ByteBuffer getOutput() {
        ByteBuffer result = output;
        output = AudioBuffers.EMPTY_BUFFER;
        return result;
    }

    /**
     * Grows to at least double the old size, so repeated small appends cost amortised constant
     * time; returns the float index where the new frames go.
     */
    private int ensure(int frames) {
        int channels = inputFormat.channelCount;
        int needed = (pendingFrames + frames) * channels;
        if (pending.length < needed) pending = Arrays.copyOf(pending, Math.max(needed, pending.length * 2));
        return pendingFrames * channels;
    }

    private void append(int frames) {
        int base = ensure(frames);
        Arrays.fill(pending, base, base + frames * inputFormat.channelCount, 0f);
        pendingFrames += frames;
    }

    private void produce() {
        int channels = inputFormat.channelCount;
        int taps = 2 * QUALITY;
        // Output frame j needs input frames b to b + 2*QUALITY - 1 with b = (nextPos + j*M)/L, so
        // it is ready while nextPos + j*M < (pendingFrames - taps + 1)*L; count is the ceiling of
        // span over M.
        long span = (long) (pendingFrames - taps + 1) * up - nextPos;
        long count = span <= 0 ? 0 : (span + down - 1) / down;
        // No output past the input's end: at most ceil(totalIn * L / M) frames in all.
        count = Math.min(count, (totalIn * up + down - 1) / down - totalOut);
        int frames = (int) Math.max(0, count);
        if (frames == 0) return;
        if (outL.length < frames) {
            outL = new float[frames];
            outR = new float[frames];
        }
        int bytes = frames * channels * 4;
        if (buffer.capacity() < bytes) buffer = ByteBuffer.allocateDirect(bytes).order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();
        // The puts below are absolute, so position stays 0 and limit marks the data; no flip is
        // needed.
        buffer.limit(bytes);
        long state = ((Number) NativeResampler.sharedState$delegate.getValue()).longValue();
        int ratio = up << 16 | down;
        for (int c = 0; c < channels; c += 2) {
            float[] in = pending;
            if (channels > 2) {
                // Wider layouts go through in channel pairs.
                if (pair.length < pendingFrames * 2) pair = new float[pendingFrames * 2];
                for (int f = 0; f < pendingFrames; f++) {
                    pair[f * 2] = pending[f * channels + c];
                    pair[f * 2 + 1] = c + 1 < channels ? pending[f * channels + c + 1] : 0f;
                }
                in = pair;
            }
            // nextPos fits an int since it stays below L; it goes in as the mode argument, the
            // start phase p at j = 0.
            NativeResampler.produce(in, outL, outR, frames, ratio, channels > 2 ? 2 : channels, QUALITY, state, (int) nextPos);
            for (int f = 0; f < frames; f++) {
                // Writes channels c and c+1 into their interleaved slots; the missing partner of
                // an odd layout's last channel is skipped.
                buffer.putFloat((f * channels + c) * 4, outL[f]);
                if (c + 1 < channels) buffer.putFloat((f * channels + c + 1) * 4, outR[f]);
            }
        }
        output = buffer;
        totalOut += frames;
        nextPos += (long) frames * down;
        // Every frame before the next window's start can go; in the trace, 168 steps of 1 give
        // drop 84 and nextPos 0, leaving 31 frames, one less than a window.
        int drop = (int) (nextPos / up);
        nextPos %= up;
        System.arraycopy(pending, drop * channels, pending, 0, (pendingFrames - drop) * channels);
        pendingFrames -= drop;
    }
}
