// Stands in for kotlin.collections plus and sortedWith.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ListOps {
    public static ArrayList concat(List first, List second) {
        ArrayList result = new ArrayList(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    public static List plus(List list, Object element) {
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(element);
        return result;
    }

    /** A stable sort of a copy; the list itself is left as it was. */
    public static List sortedWith(List list, Comparator comparator) {
        ArrayList result = new ArrayList(list);
        result.sort(comparator);
        return result;
    }
}
