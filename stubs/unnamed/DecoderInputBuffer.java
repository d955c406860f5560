// Stands in for Media3 DecoderInputBuffer; flag 4 is end of stream.
package unnamed;

import java.nio.ByteBuffer;

public final class DecoderInputBuffer {
    public int flags;
    public long timeUs;
    public boolean waitingForKeys;
    public ByteBuffer data;

    public void clear() {
        flags = 0;
        timeUs = 0;
        waitingForKeys = false;
        if (data != null) data.clear();
    }
}
