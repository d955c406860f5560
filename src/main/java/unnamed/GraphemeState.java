/*
 * Mutable state that reset returns to mode 1, no previous code point (-1), zero flags and zero
 * count; the two queries read bit fields packed into flags.
 */
package unnamed;

public final class GraphemeState {

    public byte mode;
    public int previousCodePoint;
    public long flags;
    public int count;

    public CodePointRecord lastCodePoint;

    public CodePointClass codePointClass;

    public int variationSelector;

    public final boolean isInCluster() {
        // Bits 16 to 31 of flags form one 16-bit field, and any nonzero value in it counts as
        // being in a cluster.
        return (flags >>> 16 & 0xFFFFL) != 0;
    }

    public final void reset() {
        mode = 1;
        previousCodePoint = -1;
        flags = 0L;
        count = 0;
    }

    public final boolean isEmojiSequence() {
        if (!isInCluster()) {
            return false;
        } else if ((flags >>> 48 & 0x1) != 0L) {
            return true;
        } else {
            // U+FE0F is the emoji presentation selector
            return variationSelector == 0xFE0F;
        }
    }
}
