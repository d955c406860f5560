// Stands in for Media3 MediaSessionStub.Controller2Cb: a session's calls to one controller, through its IMediaController proxy.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ControllerCallback implements ClientCallback {
    public final MediaControllerBinderProxy proxy;

    public ControllerCallback(MediaControllerBinderProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void sendCommand(int seq, ActionRequest command) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putString("action", command.action);
        proxy.onAvailableCommandsChanged(seq, bundle, Bundle.EMPTY);
    }

    @Override
    public void sendLayout(int seq, ImmutableSeq layout) throws RemoteException {
        proxy.onPlaylistChanged(seq, new ParcelableList(layout));
    }

    @Override
    public void onSearchResultChanged(int seq, String query, int itemCount, LibraryParams params) {
        try {
            proxy.onCustomCommandResult(seq, itemCount, params == null ? null : params.extras, query);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to send search result: " + e);
        }
    }

    @Override
    public void onChildrenChanged(int seq, String parentId, int itemCount, LibraryParams params) throws RemoteException {
        proxy.onCustomCommand(seq, itemCount, params == null ? null : params.extras, parentId);
    }

    @Override
    public void onPlayerInfoChanged(int seq, PlayerInfo info) throws RemoteException {
        proxy.onPositionDiscontinuity(seq, info.toBundle(), false);
    }
}
