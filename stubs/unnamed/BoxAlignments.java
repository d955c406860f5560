// Stands in for compose-ui Alignment.Center as a Box's default.
package unnamed;

public final class BoxAlignments {
    public static final EdgeAlignment DEFAULT = new EdgeAlignment((byte) 1);
}
