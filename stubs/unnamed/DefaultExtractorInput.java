// Stands in for Media3 DefaultExtractorInput over an opened data source; peekPosition is the read position.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

public final class DefaultExtractorInput implements ExtractorInput {
    public final BaseDataSource source;
    public final long length;
    public long peekPosition;
    public int peekBufferPosition;
    public byte[] peekBuffer = new byte[8192];
    public int peekBufferLength;

    public DefaultExtractorInput(BaseDataSource source, long position, long length) {
        this.source = source;
        this.peekPosition = position;
        this.length = length;
    }

    public long getPosition() {
        return peekPosition;
    }

    /** Fills the peek buffer up to end bytes; false if the source ended first. */
    private boolean fillPeek(int end, boolean allowEndOfInput) {
        if (peekBuffer.length < end) peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        int start = peekBufferLength;
        try {
            while (peekBufferLength < end) {
                int read = source.read(peekBuffer, peekBufferLength, end - peekBufferLength);
                if (read == -1) {
                    if (allowEndOfInput && peekBufferLength == start) return false;
                    throw new EOFException();
                }
                peekBufferLength += read;
            }
        } catch (IOException e) {
            // Read failures leave as UncheckedIOException here, while Media3's
            // DefaultExtractorInput throws the IOException itself.
            throw new UncheckedIOException(e);
        }
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        if (!fillPeek(peekBufferPosition + length, allowEndOfInput)) return false;
        peekBufferPosition += length;
        return true;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) return false;
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!fillPeek(length, allowEndOfInput)) return false;
        if (target != null) System.arraycopy(peekBuffer, 0, target, offset, length);
        peekBufferLength -= length;
        System.arraycopy(peekBuffer, length, peekBuffer, 0, peekBufferLength);
        peekBufferPosition = 0;
        peekPosition += length;
        return true;
    }

    public boolean skipFully(int length, boolean allowEndOfInput) {
        return readFully(null, 0, length, allowEndOfInput);
    }
}
