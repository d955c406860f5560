/*
 * Value key over size, flags and four optional strings, with equals and hashCode built from the
 * same six fields.
 */
package unnamed;

import android.text.TextUtils;

public final class StyleKey {
    public int flags;
    public String family;
    public int size;
    public String locale;
    public String script;
    public String variant;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match rejects subclasses, and TextUtils.equals treats two nulls as
        // equal.
        if (obj != null && StyleKey.class == obj.getClass()) {
            StyleKey styleKey = (StyleKey) obj;
            return this.size == styleKey.size && this.flags == styleKey.flags && TextUtils.equals(this.family, styleKey.family) && TextUtils.equals(this.locale, styleKey.locale) && TextUtils.equals(this.script, styleKey.script) && TextUtils.equals(this.variant, styleKey.variant);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain with null strings counted as 0: size 2, flags 1 and all strings
        // null give 1953 here and return 58181823.
        int i = ((this.size * 31) + this.flags) * 31;
        String str = this.family;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.locale;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.script;
        int hashCode3 = (((hashCode + hashCode2) * 31) + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.variant;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }
}
