/*
 * Gathers ChunkTables keyed by their first time value and merges them into one. addEntry keeps the
 * first table seen for each start time, and build concatenates the sizes, offsets, durations and
 * times of all kept tables in insertion order. toString formats according to kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SampleTableBuilder
{
    public LinkedHashMap entries = new LinkedHashMap();
    public final byte kind;

    public SampleTableBuilder(final byte kind) {
        this.kind = kind;
    }

    public final void addEntry(final ChunkTable table) {
        final Map entries = this.entries;
        final long[] times = table.times;
        // Tables with no times are skipped, and a later table with the same start time never
        // replaces the earlier one.
        if (times.length <= 0 || entries.containsKey(times[0])) {
            return;
        }
        entries.put(table.times[0], table);
    }

    public final ChunkTable build() {
        final ArrayList<int[]> sizeLists = new ArrayList<int[]>();
        final ArrayList<long[]> offsetLists = new ArrayList<long[]>();
        final ArrayList<long[]> durationLists = new ArrayList<long[]>();
        final ArrayList<long[]> timeLists = new ArrayList<long[]>();
        // Order is the LinkedHashMap's insertion order, not time order: tables added with start
        // times 500 and then 0 put the samples of the 500 table first.
        for (final ChunkTable table : (Collection<ChunkTable>) this.entries.values()) {
            sizeLists.add(table.sizes);
            offsetLists.add(table.offsets);
            durationLists.add(table.durations);
            timeLists.add(table.times);
        }
        final int[][] sizeArrays = sizeLists.toArray(new int[sizeLists.size()][]);
        // Summed in a long so an oversized total is caught: two arrays of 1,500,000,000 elements
        // give 3,000,000,000, whose int cast differs, so checkArgument fails.
        long total = 0L;
        for (final int[] array : sizeArrays) {
            total += (long) array.length;
        }
        final int count = (int) total;
        StateChecks.checkArgument(total == count, "the total number of elements (%s) in the arrays must fit in an int", total);
        final int[] sizes = new int[count];
        int position = 0;
        for (final int[] array : sizeArrays) {
            System.arraycopy(array, 0, sizes, position, array.length);
            position += array.length;
        }
        // The other three arrays are joined in the same table order as sizes.
        final long[] offsets = LongArrays.concat(offsetLists.toArray(new long[offsetLists.size()][]));
        final long[] durations = LongArrays.concat(durationLists.toArray(new long[durationLists.size()][]));
        return new ChunkTable(sizes, offsets, durations, LongArrays.concat(timeLists.toArray(new long[timeLists.size()][])));
    }

    @Override
    public final String toString() {
        // Kind 0 gives Name@hexhash(keys=[...]), falling back to the fixed name when no simple
        // name is found; other kinds use Object.toString.
        switch (this.kind) {
            case 0: {
                final String simpleName = ClassNames.of(SampleTableBuilder.class).getSimpleName();
                final String name = simpleName != null ? simpleName : "ViewModelStore";
                final int hashCode = this.hashCode();
                RadixChecks.checkRadix(16);
                final String hexString = Integer.toString(hashCode, 16);
                final Set keys = CollectionConversions.toSet((Iterable) this.entries.keySet());
                return name + "@" + hexString + "(keys=" + keys + ")";
            }
            default: {
                return super.toString();
            }
        }
    }
}
