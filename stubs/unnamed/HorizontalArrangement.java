// Stands in for compose-foundation Arrangement.Horizontal.
package unnamed;

public interface HorizontalArrangement {
    void arrange(LayoutDensity density, int totalSize, int[] sizes, WritingDirection direction, int[] outPositions);
}
