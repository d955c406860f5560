/*
 * Converts one input buffer at a time into a reused direct buffer of 16-bit samples; getOutput
 * hands that buffer over once and leaves empty output behind.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Turns PCM of encoding 2, 4 (float), 21 (24-bit) or 22 (32-bit) into 16-bit PCM, little-endian as the sink wants. */
public final class PcmConverter {
    public PcmFormat inputFormat;
    public ByteBuffer buffer = AudioBuffers.EMPTY_BUFFER;
    public ByteBuffer output = AudioBuffers.EMPTY_BUFFER;

    public void configure(PcmFormat format) {
        inputFormat = format;
    }

    public void flush(FlushParams params) {
        output = AudioBuffers.EMPTY_BUFFER;
    }

    public void reset() {
        inputFormat = null;
        output = AudioBuffers.EMPTY_BUFFER;
    }

    public void queueInput(ByteBuffer input) {
        // Reads assume little-endian input; the caller's buffer is switched to that order.
        input.order(ByteOrder.LITTLE_ENDIAN);
        // Example: 4096 bytes of float input are 1024 samples, needing 2048 output bytes.
        int samples = input.remaining() / PcmFormat.bytesPerSample(inputFormat.encoding);
        // The buffer only grows and is reused, so its last output must be taken before the next
        // call.
        if (buffer.capacity() < samples * 2) buffer = ByteBuffer.allocateDirect(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.clear();
        for (int i = 0; i < samples; i++) {
            short value;
            switch (inputFormat.encoding) {
                case 4:
                    // Scales to the 16-bit range and clamps: 0.5 becomes 16384, 1.2 becomes 32767.
                    value = (short) Math.max(-32768, Math.min(32767, Math.round(input.getFloat() * 32767f)));
                    break;
                case 21:
                    // Drops the lowest of the three little-endian bytes; the next two, read as a
                    // short, are the top 16 bits.
                    input.get();
                    value = input.getShort();
                    break;
                case 22:
                    // The arithmetic shift keeps the top 16 bits with their sign.
                    value = (short) (input.getInt() >> 16);
                    break;
                default:
                    value = input.getShort();
            }
            buffer.putShort(value);
        }
        buffer.flip();
        output = buffer;
    }

    public ByteBuffer getOutput() {
        ByteBuffer result = output;
        output = AudioBuffers.EMPTY_BUFFER;
        return result;
    }
}
