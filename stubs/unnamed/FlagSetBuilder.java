// Stands in for Media3 FlagSet.Builder.
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagSetBuilder {
    public final SparseBooleanArray flags = new SparseBooleanArray();
    public boolean built;

    public FlagSetBuilder add(int flag) {
        StateChecks.checkState(!built);
        flags.append(flag, true);
        return this;
    }

    public FlagSetBuilder addAll(int[] values) {
        for (int flag : values) {
            add(flag);
        }
        return this;
    }

    public FlagSetBuilder addFlags(FlagSet set) {
        for (int i = 0; i < set.a.size(); i++) {
            add(set.b(i));
        }
        return this;
    }

    public FlagSet build() {
        StateChecks.checkState(!built);
        built = true;
        FlagSet set = new FlagSet();
        set.a = flags;
        return set;
    }
}
