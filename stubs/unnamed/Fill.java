// Stands in for ui-graphics Brush.
package unnamed;

public abstract class Fill {
}
