// Stands in for ui-graphics Shape.
package unnamed;

public interface NodeShape {
}
