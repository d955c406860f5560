// Stands in for Media3 FormatHolder.
package unnamed;

public final class FormatHolder {
    public Object format;
}
