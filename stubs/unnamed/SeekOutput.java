// Stands in for Media3 PsBinarySearchSeeker.PsScrSeeker: the SCR reader a binary search would use.
package unnamed;

public final class SeekOutput {
    public final int kind;
    public TimestampAdjuster timestampAdjuster;
    public ParsableByteArray buffer;

    public SeekOutput(int kind) {
        this.kind = kind;
    }
}
