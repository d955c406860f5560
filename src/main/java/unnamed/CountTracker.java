/*
 * Keeps a running count for a CountSource, together with mode and flag fields.
 */
package unnamed;

public final class CountTracker {
    public CountSource source;
    public int count;
    public byte mode;
    public boolean flag, changed;

    public CountTracker(CountSource source) {
        this.source = source;
    }

    public final void accumulate(int i) {
        // This is sticky: after any positive delta, later zero or negative deltas never clear it.
        this.changed |= i > 0;
        this.count += i;
    }
}
