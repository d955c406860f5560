// Stands in for okio.Buffer; size/k mirror the buffer's size as of the last read through this wrapper.
package unnamed;

import java.nio.charset.Charset;

import okio.Buffer;

public final class DataBuffer {
    public final Buffer buffer;
    public long size;
    public long k;

    public DataBuffer(Buffer buffer) {
        this.buffer = buffer;
        sync();
    }

    void sync() {
        size = buffer.size();
        k = size;
    }

    public byte[] readByteArray(long byteCount) throws java.io.EOFException {
        byte[] bytes = buffer.readByteArray(byteCount);
        sync();
        return bytes;
    }

    public String v(long byteCount, Charset charset) throws java.io.EOFException {
        String text = buffer.readString(byteCount, charset);
        sync();
        return text;
    }
}
