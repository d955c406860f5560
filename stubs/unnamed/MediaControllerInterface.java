// Stands in for Media3 IMediaController (AIDL): one-way calls from a session to a controller; a receiver overrides what it handles.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MediaControllerInterface extends IInterface {
    /**
     * Every method here is a default no-op, so a receiver can skip any call; in the AIDL-generated
     * IMediaController they are abstract.
     */
    default void onAvailableCommandsChanged(int seq, Bundle command, Bundle args) throws RemoteException {
    }

    default void onCustomCommand(int seq, int count, Bundle params, String parentId) throws RemoteException {
    }

    default void onCustomCommandResult(int seq, int count, Bundle params, String query) throws RemoteException {
    }

    default void onDeviceVolumeChanged(int seq, int width, int height) throws RemoteException {
    }

    default void onDisconnected() throws RemoteException {
    }

    default void onLayoutChanged(int seq, Bundle bundle) throws RemoteException {
    }

    default void onMediaMetadataChanged(int seq, Bundle bundle) throws RemoteException {
    }

    default void onPlayerError(int seq, Bundle bundle) throws RemoteException {
    }

    default void onPlaybackInfoChanged(int seq, Bundle bundle) throws RemoteException {
    }

    default void onPlaybackStateChanged(int seq) throws RemoteException {
    }

    default void onPlaylistChanged(int seq, List list) throws RemoteException {
    }

    default void onPositionDiscontinuity(int seq, Bundle bundle, boolean flag) throws RemoteException {
    }

    default void onQueueChanged(int seq, List list) throws RemoteException {
    }

    default void onSessionExtrasChanged(int seq, Bundle bundle) throws RemoteException {
    }

    default void onTrackSelectionChanged(int seq, Bundle bundle, Bundle bundle2) throws RemoteException {
    }
}
