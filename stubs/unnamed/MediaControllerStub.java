// Stands in for Media3 MediaControllerStub: the controller's Binder; it reads what MediaControllerBinderProxy writes.
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public class MediaControllerStub extends Binder {
    // The controller side that receives the calls.
    public MediaControllerInterface target;

    private static Bundle bundle(Parcel p) {
        return p.readInt() != 0 ? Bundle.CREATOR.createFromParcel(p) : null;
    }

    @Override
    protected boolean onTransact(int code, Parcel p, Parcel reply, int flags) throws RemoteException {
        if (code < 3001 || code > 4002) {
            return super.onTransact(code, p, reply, flags);
        }
        p.enforceInterface("androidx.media3.session.IMediaController");
        MediaControllerInterface t = target;
        int seq = p.readInt();
        switch (code) {
            case 3001: t.onSessionExtrasChanged(seq, bundle(p)); break;
            case 3002: t.onPlayerError(seq, bundle(p)); break;
            case 3003: t.onMediaMetadataChanged(seq, bundle(p)); break;
            case 3004: t.onPlaylistChanged(seq, p.createTypedArrayList(Bundle.CREATOR)); break;
            case 3005: t.onAvailableCommandsChanged(seq, bundle(p), bundle(p)); break;
            case 3006: t.onDisconnected(); break;
            case 3007: t.onPositionDiscontinuity(seq, bundle(p), p.readInt() != 0); break;
            case 3008: t.onLayoutChanged(seq, bundle(p)); break;
            case 3009: t.onPlaybackInfoChanged(seq, bundle(p)); break;
            case 3011: t.onPlaybackStateChanged(seq); break;
            case 3013: t.onTrackSelectionChanged(seq, bundle(p), bundle(p)); break;
            case 3016: t.onQueueChanged(seq, p.createTypedArrayList(Bundle.CREATOR)); break;
            case 3018: t.onDeviceVolumeChanged(seq, p.readInt(), p.readInt()); break;
            // 4001/4002 carry the string between the two ints.
            case 4001: { String s = p.readString(); t.onCustomCommand(seq, p.readInt(), bundle(p), s); break; }
            case 4002: { String s = p.readString(); t.onCustomCommandResult(seq, p.readInt(), bundle(p), s); break; }
            // Unlike a generated AIDL stub, which hands unknown codes to Binder.onTransact, an
            // unhandled code inside 3001..4002, such as 3010 or 3012, returns false here.
            default: return false;
        }
        return true;
    }
}
