// Stands in for the interface of the merged text-field container composable (AnimatedColor); it adds no members.
package unnamed;

public interface IndicatorDrawer {
}
