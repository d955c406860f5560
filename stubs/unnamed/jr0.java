// Stands in for Media3 IMediaSession: the controller's calls into the session (play, pause, prepare, stop, seek..., mute, setVolume).
package unnamed;

import android.os.RemoteException;

public interface jr0 {
    void B(se1 caller, int seq) throws RemoteException;
    void D(se1 caller, int seq) throws RemoteException;
    void E(se1 caller, int seq) throws RemoteException;
    void T(se1 caller, int seq) throws RemoteException;
    void V(se1 caller, int seq, float volume) throws RemoteException;
    void X(se1 caller, int seq) throws RemoteException;
    void a0(se1 caller, int seq) throws RemoteException;
    void j(se1 caller, int seq) throws RemoteException;
    void k0(se1 caller, int seq) throws RemoteException;
    void n0(se1 caller, int seq) throws RemoteException;
    void o(se1 caller, int seq) throws RemoteException;
    void p0(se1 caller, int seq) throws RemoteException;
    void q(se1 caller, int seq) throws RemoteException;
    void t(se1 caller, int seq) throws RemoteException;
    void w(se1 caller, int seq) throws RemoteException;
}
