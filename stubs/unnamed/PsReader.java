// Stands in for Media3 PsDurationReader's state and its SCR helpers; PsExtractor runs the search itself.
package unnamed;

public final class PsReader {
    public final byte kind;
    public TimestampAdjuster timestampAdjuster;
    public ParsableByteArray packetBuffer;
    public long firstScrUs, lastScrUs, durationUs;
    public boolean durationKnown, firstScrFound, lastScrFound;

    public PsReader(byte kind) {
        this.kind = kind;
    }

    /** Ends the duration search: packets are parsed from now on, from a fresh peek. */
    public int readChunk(DefaultExtractorInput input) {
        packetBuffer.reset(0);
        durationKnown = true;
        input.peekBufferPosition = 0;
        return 0;
    }

    public static int readNextStartCode(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }

    /** The 90 kHz SCR of the pack header at the buffer's position (the marker bits checked), or unset. */
    public static long readScrValue(ParsableByteArray buffer) {
        int start = buffer.position;
        if (buffer.bytesLeft() < 9) return -9223372036854775807L;
        byte[] b = new byte[9];
        buffer.readBytes(b, 0, 9);
        buffer.setPosition(start);
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04 || (b[5] & 0x01) != 0x01 || (b[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return ((b[0] & 0x38L) >> 3) << 30 | (b[0] & 0x03L) << 28 | (b[1] & 0xFFL) << 20 | ((b[2] & 0xF8L) >> 3) << 15
                | (b[2] & 0x03L) << 13 | (b[3] & 0xFFL) << 5 | (b[4] & 0xF8L) >> 3;
    }
}
