// Stands in for Media3 MediaControllerImplBase: a = the MediaController, c = its stub, z = the value last sent to listeners.
package unnamed;

public class MediaControllerImplBase {
    public Object a;
    public MediaControllerStub c = new MediaControllerStub();
    public Object z;
    public int sessionInterfaceVersion;

    // getSessionInterfaceVersion
    public int c1() {
        return sessionInterfaceVersion;
    }
}
