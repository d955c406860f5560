// Stands in for foundation ScrollScope: interpolate(pixels) is scrollBy and returns what was consumed.
package unnamed;

public interface FlingInterpolator {
    float interpolate(float pixels);
}
