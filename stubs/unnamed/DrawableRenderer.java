// Stands in for the interface of the merged drawable composable (DrawableIcon); it adds no members.
package unnamed;

public interface DrawableRenderer {
}
