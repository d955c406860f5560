// Stands in for Media3 MediaLibrarySessionImpl: A = the media-notification controller is connected, n = is it, j = the system-UI controller, f = dispatch a task
package unnamed;

public class MediaLibrarySessionImpl extends SessionCore {
    public boolean A;
    public ClientInfo notificationController;
    public ClientInfo systemUiController;

    public boolean n(ClientInfo controller) {
        return controller != null && controller == notificationController;
    }

    public ClientInfo j() {
        return systemUiController;
    }

    public void f(ClientInfo controller, ListenerTarget task) {
        enqueue(controller, task);
    }
}
