// Stands in for Media3 IMediaSession: the controller's calls into the session (play, pause, prepare, stop, seek..., mute, setVolume).
package unnamed;

import android.os.RemoteException;

public interface IMediaSession {
    void B(MediaControllerStub caller, int seq) throws RemoteException;
    void D(MediaControllerStub caller, int seq) throws RemoteException;
    void E(MediaControllerStub caller, int seq) throws RemoteException;
    void T(MediaControllerStub caller, int seq) throws RemoteException;
    void V(MediaControllerStub caller, int seq, float volume) throws RemoteException;
    void X(MediaControllerStub caller, int seq) throws RemoteException;
    void a0(MediaControllerStub caller, int seq) throws RemoteException;
    void j(MediaControllerStub caller, int seq) throws RemoteException;
    void k0(MediaControllerStub caller, int seq) throws RemoteException;
    void n0(MediaControllerStub caller, int seq) throws RemoteException;
    void o(MediaControllerStub caller, int seq) throws RemoteException;
    void p0(MediaControllerStub caller, int seq) throws RemoteException;
    void q(MediaControllerStub caller, int seq) throws RemoteException;
    void t(MediaControllerStub caller, int seq) throws RemoteException;
    void w(MediaControllerStub caller, int seq) throws RemoteException;
}
