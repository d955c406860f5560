// Stands in for Media3 IMediaController (AIDL): one-way calls from a session to a controller.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MediaControllerInterface extends IInterface {
    void onAvailableCommandsChanged(int seq, Bundle command, Bundle args) throws RemoteException;

    void onCustomCommand(int seq, int count, Bundle params, String parentId) throws RemoteException;

    void onCustomCommandResult(int seq, int count, Bundle params, String query) throws RemoteException;

    void onDeviceVolumeChanged(int seq, int width, int height) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onLayoutChanged(int seq, Bundle bundle) throws RemoteException;

    void onMediaMetadataChanged(int seq, Bundle bundle) throws RemoteException;

    void onPlayerError(int seq, Bundle bundle) throws RemoteException;

    void onPlaybackInfoChanged(int seq, Bundle bundle) throws RemoteException;

    void onPlaybackStateChanged(int seq) throws RemoteException;

    void onPlaylistChanged(int seq, List list) throws RemoteException;

    void onPositionDiscontinuity(int seq, Bundle bundle, boolean flag) throws RemoteException;

    void onQueueChanged(int seq, List list) throws RemoteException;

    void onSessionExtrasChanged(int seq, Bundle bundle) throws RemoteException;

    void onTrackSelectionChanged(int seq, Bundle bundle, Bundle bundle2) throws RemoteException;
}
