// Stands in for kotlinx DebugStringsKt.toDebugString: class name and identity hash
package unnamed;

public final class DebugHelpers {
    public static String toDebugString(Object o) {
        return o == null ? "null" : o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
    }
}
