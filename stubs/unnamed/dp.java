// Stands in for kotlin.text.Charsets: a = UTF_8
package unnamed;

import java.nio.charset.Charset;

public final class dp {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
