// Stands in for compose-ui Density (arrangements take it and ignore it).
package unnamed;

public interface LayoutDensity {
}
