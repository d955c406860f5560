/*
 * Metadata entry for event messages. The static block builds two shared Formats, one with the
 * application/id3 MIME type and one with application/x-scte35, each through its own FormatBuilder.
 * hashCode is computed once and kept in cachedHash, and toString prints fixed field values.
 */
package unnamed;

import java.util.Arrays;

public final class EmsgInfo implements MetadataEntry {
    public static final Format id3Format;
    public static final Format scte35Format;
    public int cachedHash;

    static {
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.o = MimeTypes.n("application/id3");
        id3Format = formatBuilder.a();
        FormatBuilder formatBuilder2 = new FormatBuilder();
        formatBuilder2.o = MimeTypes.n("application/x-scte35");
        scte35Format = formatBuilder2.a();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && EmsgInfo.class == o.getClass()) {
            // Comparing two instances dereferences the null scheme and throws
            if (0L == 0L && 0L == 0L) {
                throw null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        // Zero means the hash has not been computed yet. The sum is 527·31⁴ = 486,695,567 plus
        // Arrays.hashCode(null), which is 0. The stored value is therefore nonzero, and later
        // calls return it directly.
        if (hash == 0) {
            int partial = ((527 * 31 * 31 + (int) (0L ^ 0L >>> 32)) * 31 + (int) (0L ^ 0L >>> 32))
                    * 31;
            return this.cachedHash = Arrays.hashCode((byte[]) null) + partial;
        }
        return hash;
    }

    @Override
    public final String toString() {
        return "EMSG: scheme=" + null + ", id=" + 0L + ", durationMs=" + 0L + ", value=" + null;
    }
}
