// Stands in for MutableFloatList.sort().
package unnamed;

import java.util.Arrays;

public final class FloatListOps {
    public static void sort(FloatList list) {
        Arrays.sort(list.content, 0, list.size);
    }
}
