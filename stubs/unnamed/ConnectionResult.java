// Stands in for Media3 ConnectionState (extras = sessionExtras, sessionExtras = token extras, options = packageNameOverride).
package unnamed;

import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;

/**
 * These fields are mutable and start at empty defaults, whereas Media3's ConnectionState sets each
 * one once, in its constructor.
 */
public class ConnectionResult {
    public SessionBinderApi sessionBinder;
    public ArraySeq commandButtons = ParcelableList.EMPTY;
    public Bundle extras = Bundle.EMPTY;
    public PlayerInfo playerInfo = new PlayerInfo();
    public PendingIntent sessionActivity;
    public Object sessionCommands;
    public PlayerCommands sessionPlayerCommands = PlayerCommands.EMPTY;
    public PlayerCommands playerCommands = PlayerCommands.EMPTY;
    public ImmutableSeq buttonLayout = ParcelableList.EMPTY;
    public ImmutableSeq buttonPreferences = ParcelableList.EMPTY;
    public int interfaceVersion;
    public int libraryVersion;
    public MediaSession.Token platformToken;
    public Bundle sessionExtras = Bundle.EMPTY;
    public String options;
}
