// Stands in for kotlin's NoWhenBranchMatchedException thrower.
package unnamed;

public final class Lists {
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
