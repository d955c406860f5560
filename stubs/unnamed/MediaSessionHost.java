// Stands in for Media3 MediaControllerImplBase (its stub and the session's interface version).
package unnamed;

public class MediaSessionHost {
    public SessionStub stub = new SessionStub();
    public int sessionInterfaceVersion;

    public int interfaceVersion() {
        return sessionInterfaceVersion;
    }
}
