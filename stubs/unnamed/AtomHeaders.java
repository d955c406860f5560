// Stands in for Media3's BoxParser full-box helpers.
package unnamed;

public final class AtomHeaders {
    // The version is the top byte of a full box's version-and-flags word.
    public static int version(int fullAtom) { return (fullAtom >>> 24) & 0xFF; }
}
