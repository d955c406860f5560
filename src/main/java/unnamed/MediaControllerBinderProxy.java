/*
 * Sends controller callbacks across a Binder connection, each method writing its arguments into a
 * pooled Parcel and issuing a transaction on the held IBinder. Every call writes the same
 * interface token, then its fields in a fixed order, then calls transact with a method-specific
 * code, no reply parcel and flag 1 (IBinder.FLAG_ONEWAY), so the caller does not wait for the
 * remote side. The receiver must read fields in exactly the order written here, and each finally
 * block returns the parcel to the pool even when transact throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class MediaControllerBinderProxy implements MediaControllerInterface {
    /**
     * The remote endpoint; every method dereferences it, so it must be set before any callback is
     * sent.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onAvailableCommandsChanged(int i, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // The receiving side checks this token against its own interface before reading any
            // field.
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            BaseTrack.writeBundle(parcel, bundle2);
            // The transaction code is what tells the receiver which callback this is; changing it
            // or the write order above breaks decoding on the other end.
            this.binder.transact(3005, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onCustomCommand(int i, int i2, Bundle bundle, String str) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            // The string goes between the two ints rather than in parameter order, so the receiver
            // reads i, str, i2 and then the bundle.
            parcel.writeString(str);
            parcel.writeInt(i2);
            BaseTrack.writeBundle(parcel, bundle);
            this.binder.transact(4001, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onCustomCommandResult(int i, int i2, Bundle bundle, String str) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            // Same layout as onCustomCommand; only the transaction code differs.
            parcel.writeString(str);
            parcel.writeInt(i2);
            BaseTrack.writeBundle(parcel, bundle);
            this.binder.transact(4002, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int i, int i2, int i3) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            parcel.writeInt(i2);
            // Three ints in parameter order and no bundle.
            parcel.writeInt(i3);
            this.binder.transact(3018, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onDisconnected() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            // No arguments are taken; a literal 0 fills the leading int slot that the other calls
            // fill with their first argument.
            parcel.writeInt(0);
            this.binder.transact(3006, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onLayoutChanged(int i, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            this.binder.transact(3008, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onMediaMetadataChanged(int i, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            this.binder.transact(3003, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onPlayerError(int i, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            this.binder.transact(3002, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onPlaybackInfoChanged(int i, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            this.binder.transact(3009, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            // Only the single int follows the token.
            parcel.writeInt(i);
            this.binder.transact(3011, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onPlaylistChanged(int i, List list) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            // The list is cast to ParcelableList, so a List of another type fails with
            // ClassCastException before anything is sent; the finally block still recycles the
            // parcel.
            BaseTrack.writeParcelableList(parcel, (ParcelableList) list);
            this.binder.transact(3004, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onPositionDiscontinuity(int i, Bundle bundle, boolean flag) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            // The flag is encoded as int 1 or 0 after the bundle, so the receiver must read an
            // int.
            parcel.writeInt(flag ? 1 : 0);
            this.binder.transact(3007, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onQueueChanged(int i, List list) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            // Same layout as onPlaylistChanged under a different code.
            BaseTrack.writeParcelableList(parcel, (ParcelableList) list);
            this.binder.transact(3016, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onSessionExtrasChanged(int i, Bundle bundle) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            this.binder.transact(3001, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void onTrackSelectionChanged(int i, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("androidx.media3.session.IMediaController");
            parcel.writeInt(i);
            BaseTrack.writeBundle(parcel, bundle);
            // The two bundles go back to back; their order alone tells the receiver which is
            // which.
            BaseTrack.writeBundle(parcel, bundle2);
            this.binder.transact(3013, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
