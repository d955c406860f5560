// Stands in for compose-foundation Arrangement.Vertical.
package unnamed;

public interface VerticalArrangement {
    void arrange(LayoutDensity density, int totalSize, int[] sizes, WritingDirection direction, int[] outPositions);
}
