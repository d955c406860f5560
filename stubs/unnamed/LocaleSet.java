// Stands in for Compose text's intl LocaleList: its items each wrap a java.util.Locale.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleSet {
    public final List<Item> items = new ArrayList<>();

    public static final class Item {
        public final Locale locale;

        public Item(Locale locale) { this.locale = locale; }
    }
}
