// Stands in for Media3 MediaControllerStub (ChildrenSender's stub) and MediaSessionStub.sendSessionResult.
package unnamed;

import android.os.RemoteException;

public class SessionStub extends MediaControllerStub {
    // Sends a command's result to the controller that sent it.
    public static void sendResult(SessionCore session, ClientInfo client, int seq, CommandResult result) {
        if (client.callback == null) {
            return;
        }
        try {
            client.callback.sendResult(seq, result);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to send result to controller " + client);
        }
    }
}
