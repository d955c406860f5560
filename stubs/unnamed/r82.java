// Stands in for kotlin.text.Regex
package unnamed;

import kotlin.text.Regex;

public final class r82 {
    public final Regex regex;

    public r82(String pattern) {
        this.regex = new Regex(pattern);
    }
}
