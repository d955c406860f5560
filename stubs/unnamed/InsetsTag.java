// Stands in for the marker on the edge-to-edge probe view's tag.
package unnamed;

public interface InsetsTag {
}
