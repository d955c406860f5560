// Stands in for Media3 SystemHandlerWrapper.SystemMessage.
package unnamed;

import android.os.Message;

public final class MessageHolder {
    public Message message;

    public void recycle() {
        // Only drops the message, where Media3 also returns the holder to its pool.
        message = null;
    }
}
