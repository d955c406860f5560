// Stands in for Media3 FlagSet: a set of int flags kept in a SparseBooleanArray.
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public SparseBooleanArray a = new SparseBooleanArray();

    // The flag at index i.
    public int b(int i) {
        return a.keyAt(i);
    }

    public boolean contains(int flag) {
        return a.get(flag);
    }
}
