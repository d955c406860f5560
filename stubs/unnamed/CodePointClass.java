// Stands in for the code point class of the grapheme state (not read).
package unnamed;

public final class CodePointClass {
}
