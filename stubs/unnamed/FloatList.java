// Stands in for androidx.collection MutableFloatList.
package unnamed;

import java.util.Arrays;

public final class FloatList {
    public float[] content;
    public int size;

    public FloatList(int capacity) {
        content = new float[Math.max(capacity, 1)];
    }

    public void add(float value) {
        if (size == content.length) content = Arrays.copyOf(content, size * 2);
        content[size++] = value;
    }
}
