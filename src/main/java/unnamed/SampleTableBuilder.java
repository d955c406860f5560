package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Merges chunk tables keyed by their first time. LinkedHashMap keeps insertion order, so build
 * concatenates in that order, not sorted by time.
 */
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
        // Empty tables are skipped. The first table for a given start time wins, and later
        // duplicates are dropped.
        if (times.length <= 0 || entries.containsKey(times[0])) {
            return;
        }
        entries.put(table.times[0], table);
    }

    public final ChunkTable build() {
        final ArrayList<int[]> list = new ArrayList<int[]>();
        final ArrayList<long[]> list2 = new ArrayList<long[]>();
        final ArrayList<long[]> list3 = new ArrayList<long[]>();
        final ArrayList<long[]> list4 = new ArrayList<long[]>();
        for (final ChunkTable table : (Collection<ChunkTable>) this.entries.values()) {
            list.add(table.sizes);
            list2.add(table.offsets);
            list3.add(table.durations);
            list4.add(table.times);
        }
        final int[][] sizeArrays = list.toArray(new int[list.size()][]);
        // Summed as a long so overflow can be detected. For example, 3,000,000,000 elements cast
        // to a negative int and fail the check below.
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
        // All four arrays are concatenated in the same entry order, so index i refers to the same
        // sample in each.
        final long[] offsets = LongArrays.concat((long[][])list2.toArray(new long[list2.size()][]));
        final long[] durations = LongArrays.concat((long[][])list3.toArray(new long[list3.size()][]));
        return new ChunkTable(sizes, offsets, durations, LongArrays.concat((long[][])list4.toArray(new long[list4.size()][])));
    }

    @Override
    public final String toString() {
        // kind 0 formats as name@hex(keys=...), for example hash 255 gives "ff". Any other kind
        // uses the default toString.
        switch (this.kind) {
            case 0: {
                final String simpleName = ClassNames.of(SampleTableBuilder.class).getSimpleName();
                String s;
                if ((s = simpleName) == null) {
                    s = "ViewModelStore";
                }
                final int hashCode = this.hashCode();
                RadixChecks.checkRadix(16);
                final String hexString = Integer.toString(hashCode, 16);
                final Set keys = CollectionConversions.toSet((Iterable) this.entries.keySet());
                return s + "@" + hexString + "(keys=" + keys + ")";
            }
            default: {
                return super.toString();
            }
        }
    }
}
