// Stands in for the private stream 1 reader (Media3 reads AC-3 there): here DVD linear PCM, 16-bit, turned little-endian for the sink.
package unnamed;

public final class PrivateStreamReader extends ElementaryStreamReader {
    public PrivateStreamReader(String containerMime) {
        super(containerMime, "audio/raw", 1);
    }

    /**
     * Media3's private stream 1 reader parses AC-3 frames; this one only passes 16-bit LPCM on,
     * dropping other sub-streams, and swaps each byte pair.
     */
    @Override
    public void consume(ParsableByteArray data) {
        // Sub-stream header: id (0xA0-0xA7 for LPCM), 4 bytes of frame info, the format byte, dynamic range.
        if (data.bytesLeft() < 7 || (data.readUnsignedByte() & 0xF8) != 0xA0) {
            data.setPosition(data.limit);
            return;
        }
        data.skipBytes(4);
        int info = data.readUnsignedByte();
        data.skipBytes(1);
        if ((info >> 6) != 0) {
            // 20- and 24-bit LPCM use grouped sample packing, not handled here.
            data.setPosition(data.limit);
            return;
        }
        int[] rates = {48000, 96000, 44100, 32000};
        int sampleRate = rates[(info >> 4) & 3];
        int channels = (info & 7) + 1;
        if (format == null || format.sampleRate != sampleRate || format.channelCount != channels) {
            FormatBuilder builder = new FormatBuilder();
            builder.o = sampleMime;
            builder.sampleRate = sampleRate;
            builder.channelCount = channels;
            builder.encoding = 2;
            sendFormat(builder.build());
        }
        byte[] bytes = data.data;
        for (int i = data.position; i + 1 < data.limit; i += 2) {
            byte high = bytes[i];
            bytes[i] = bytes[i + 1];
            bytes[i + 1] = high;
        }
        super.consume(data);
    }
}
