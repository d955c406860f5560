/*
 * Plain mutable holder with public fields and no behavior; callers set and read the fields
 * directly.
 */
package unnamed;

import java.util.TreeMap;

public final class IndexEntry {
    public String key;
    public String label;
    public int width;
    public int height;
    public long startUs;
    public long endUs;
    public int frameCount;
    public int[] sizes;
    public TreeMap entries;
}
