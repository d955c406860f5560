// Stands in for one edge of an EdgeShape.
package unnamed;

public final class EdgeSpec {
}
