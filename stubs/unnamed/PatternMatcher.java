// Stands in for kotlin.text.Regex.
package unnamed;

import java.util.regex.Pattern;

public final class PatternMatcher {
    public final Pattern pattern;

    public PatternMatcher(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
