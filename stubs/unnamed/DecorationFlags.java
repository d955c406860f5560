// Stands in for ui-text TextDecoration: bit 1 underline, bit 2 line-through.
package unnamed;

public final class DecorationFlags {
    public final int mask;

    public DecorationFlags(int mask) {
        this.mask = mask;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DecorationFlags && ((DecorationFlags) o).mask == mask;
    }

    @Override
    public int hashCode() {
        return mask;
    }
}
