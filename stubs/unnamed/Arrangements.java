// Stands in for Arrangement.Start: a LinearLayout's default order.
package unnamed;

public final class Arrangements {
    public static final ByteKind start = ByteKind.KIND_ONE;
}
