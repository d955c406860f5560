// Stands in for kotlinx-serialization's JsonToStringWriter buffer: l is the array, k the size.
package unnamed;

import java.util.Arrays;

public class JsonWriterBuffer {
    public char[] l = new char[128];
    public int k;

    // ensureTotalCapacity: grows the array so oldSize + additional chars fit.
    public int j(int oldSize, int additional) {
        int newSize = oldSize + additional;
        if (l.length <= newSize) l = Arrays.copyOf(l, Math.max(newSize, oldSize * 2));
        return oldSize;
    }

    @Override
    public String toString() { return new String(l, 0, k); }
}
