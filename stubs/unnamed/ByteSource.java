// Stands in for okio.BufferedSource; f()/l() are PlayerCoroutine's request()/getBuffer().
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public final class ByteSource implements Closeable {
    public final BufferedSource source;
    private final DataBuffer buffer;

    public ByteSource(BufferedSource source) {
        this.source = source;
        this.buffer = new DataBuffer(source.getBuffer());
    }

    public boolean request(long byteCount) throws IOException {
        boolean result = source.request(byteCount);
        buffer.sync();
        return result;
    }

    public DataBuffer getBuffer() {
        buffer.sync();
        return buffer;
    }

    public boolean f(long byteCount) throws IOException {
        return request(byteCount);
    }

    public DataBuffer l() {
        return getBuffer();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
