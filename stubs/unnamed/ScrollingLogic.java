// Stands in for Compose foundation's ScrollingLogic, as seen by the nested-scroll connection.
package unnamed;

public class ScrollingLogic {
    public boolean i; // isFlinging

    // doFlingAnimation: with no scroll target attached, the whole velocity is left over.
    public Object a(long velocity, Completion completion) {
        return Velocity.a(velocity);
    }
}
