// Stands in for ui-graphics DrawStyle.
package unnamed;

public abstract class PaintStyle {
}
