// Stands in for kotlin.collections ArraysKt (toMutableList, copyOfRange); forwards to the stdlib.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayUtils {
    public static ArrayList toArrayList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(array, from, to);
    }
}
