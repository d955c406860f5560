// Stands in for Media3 MediaLibraryService: the service a library session lives in; a controller in this process asks it for the session.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class MediaLibraryService extends Service {
    public abstract MediaLibrarySession onGetSession(ClientInfo controller);

    // No binder: controllers reach the session in process through onGetSession.
    @Override
    public IBinder onBind(Intent intent) {
        // Media3 returns the session's binder for session service intents.
        return null;
    }
}
