// Stands in for OkHttp's Http2Connection as a window-update task sees it: its frame writer, and close on failure
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;

public class Connection {
    public Http2Writer frameWriter;
    public IOException failure;

    // The real one also fails every stream; here the writer is closed and the cause kept.
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        failure = cause;
        try {
            frameWriter.close();
        } catch (IOException ignored) {
        }
    }
}
