/*
 * Sends an HTTP/2 window update of windowSizeIncrement for streamId on the connection's frame
 * writer. An IOException closes the whole connection with PROTOCOL_ERROR as both codes instead of
 * propagating, and Unit is returned either way.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import okhttp3.internal.http2.ErrorCode;

public final class RstStreamTask implements Clock {
    public Connection connection;
    public long windowSizeIncrement;
    public int streamId;

    @Override
    public final Object call() {
        Connection connection = this.connection;
        int stream = this.streamId;
        long value = this.windowSizeIncrement;
        try {
            // windowSizeIncrement is sent as the window update value for streamId.
            connection.frameWriter.windowUpdate(stream, value);
            return Unit.INSTANCE;
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
            return Unit.INSTANCE;
        }
    }
}
