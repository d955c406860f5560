// Stands in for Media3 MediaSession.ControllerCb.
package unnamed;

import android.os.RemoteException;

public interface ClientCallback {
    void sendCommand(int seq, ActionRequest command) throws RemoteException;

    void sendLayout(int seq, ImmutableSeq layout) throws RemoteException;

    default void sendResult(int seq, CommandResult result) throws RemoteException {
    }

    // A library session's search notice (MediaLibrarySession.notifySearchResultChanged).
    default void onSearchResultChanged(int seq, String query, int itemCount, LibraryParams params) {
    }

    // MediaLibrarySession.notifyChildrenChanged as a controller receives it.
    default void onChildrenChanged(int seq, String parentId, int itemCount, LibraryParams params) throws RemoteException {
    }

    // The session player's new state (onPlayerInfoChanged).
    default void onPlayerInfoChanged(int seq, PlayerInfo info) throws RemoteException {
    }
}
