// Stands in for Media3 AudioProcessor.EMPTY_BUFFER.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioBuffers {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
