// Stands in for foundation TextSelectionColors (handle and background colours).
package unnamed;

public final class HighlightColors {
}
