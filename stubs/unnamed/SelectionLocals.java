// Stands in for foundation's LocalTextSelectionColors.
package unnamed;

public final class SelectionLocals {
    public static final LazyStore LOCAL = new LazyStore(null);
}
