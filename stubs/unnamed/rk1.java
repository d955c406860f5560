// Stands in for Media3 Metadata.Entry (marker interface).
package unnamed;

public interface rk1 {
}
