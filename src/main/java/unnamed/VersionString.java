/*
 * Pairs a string value with its source and shares one PatternMatcher built from a fixed regular
 * expression.
 */
package unnamed;

public final class VersionString {

    public static final PatternMatcher VERSION_PATTERN =
            new PatternMatcher("(\\..*)|(.*\\.)|((.*\\.)?[0-9]+)|((.*\\.)?0[xX][0-9a-fA-F]*)");

    public String value;

    public ValueSource source;
}
