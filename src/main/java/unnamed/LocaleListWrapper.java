/*
 * Wraps a LocaleList so that equality, hashing and the text form all come from the list; two
 * wrappers are equal when their lists are equal.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public LocaleList localeList;

    @Override
    public final boolean equals(final Object o) {
        return o instanceof LocaleListWrapper && this.localeList.equals(((LocaleListWrapper) o).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
