// Stands in for Media3 MediaSession.ControllerInfo as the session's internals see it.
package unnamed;

public class ClientInfo {
    public String packageName = "";
    public int uid;
    // Null for a controller that gets no callbacks.
    public ClientCallback callback;

    @Override
    public String toString() {
        return "ControllerInfo {pkg=" + packageName + ", uid=" + uid + "}";
    }
}
