// Stands in for kotlin.io.ByteStreamsKt.readBytes.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        return stream.readAllBytes();
    }
}
