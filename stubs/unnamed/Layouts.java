// Stands in for foundation-layout helpers: Column's default policy, fillMaxWidth as given, and Box.
package unnamed;

import android.view.View;

public final class Layouts {
    private static final ColumnPolicy COLUMN = new ColumnPolicy();

    public static Modifier asSpacing(FillModifier modifier) {
        return modifier;
    }

    public static ColumnPolicy columnPolicy(Composer composer) {
        return COLUMN;
    }

    /** A Box with no content: a plain View with the modifier applied. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        composer.leaf(1002, View::new, modifier);
    }
}
