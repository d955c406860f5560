// Stands in for Media3 Format (video size only; -1 = unknown).
package unnamed;

public class FormatInfo {
    public int width = -1;
    public int height = -1;
}
