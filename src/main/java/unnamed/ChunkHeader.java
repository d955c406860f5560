package unnamed;

/** Holds the two values read from an 8-byte chunk header. */

public final class ChunkHeader {

    public int type;
    public long timestamp;

    /**
     * @param input The input to read data from.
     * @param scratch A {@link ScratchBuffer} to use for temporary storage.
     * @return A new instance parsed from the input.
     */
    public static ChunkHeader parse(final ExtractorInput input, final ScratchBuffer scratch) {
        // Reads exactly 8 bytes and rewinds the buffer. The first 4 bytes give the type and the
        // last 4 an unsigned timestamp, held in a long so values up to 4294967295 fit.
        input.readFully(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        int chunkType = scratch.readInt();
        long chunkTimestamp = scratch.readUnsignedInt();

        var header = new ChunkHeader();
        header.type = chunkType;
        header.timestamp = chunkTimestamp;
        return header;
    }
}
