// Stands in for Compose foundation's ScrollingLogic, as seen by the nested-scroll connection.
package unnamed;

public class gg2 {
    public boolean i; // isFlinging

    // doFlingAnimation: with no scroll target attached, the whole velocity is left over.
    public Object a(long velocity, kx completion) {
        return d53.a(velocity);
    }
}
