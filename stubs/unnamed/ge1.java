// Stands in for Media3 MediaControllerImplBase: a = the MediaController, c = its stub, z = the value last sent to listeners.
package unnamed;

public class ge1 {
    public Object a;
    public se1 c = new se1();
    public Object z;
    public int sessionInterfaceVersion;

    // getSessionInterfaceVersion
    public int c1() {
        return sessionInterfaceVersion;
    }
}
