// Stands in for emoji2 metadata of the last code point (not read).
package unnamed;

public final class CodePointRecord {
}
