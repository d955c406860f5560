// Stands in for foundation-layout Spacer: an empty View sized by its modifier.
package unnamed;

import android.widget.Space;

public final class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        composer.leaf(1003, Space::new, modifier);
    }
}
