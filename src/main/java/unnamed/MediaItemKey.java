/*
 * Value key made of a uri, a title and extras, plus an EMPTY instance whose fields are all null
 * and three slot key strings. equals and hashCode agree with each other: both use uri and title by
 * value and look only at whether extras is present.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class MediaItemKey {
    public static final MediaItemKey EMPTY;
    public static final String KEY_SLOT_0;
    public static final String KEY_SLOT_1;
    public static final String KEY_SLOT_2;
    public Uri uri;
    public String title;
    public Bundle extras;
    
    static {
        MediaItemKey key = new MediaItemKey();
        key.uri = null;
        key.title = null;
        key.extras = null;
        // Orders the null field stores before EMPTY is published.
        VarHandle.storeStoreFence();
        EMPTY = key;
        KEY_SLOT_0 = "0";
        KEY_SLOT_1 = "1";
        KEY_SLOT_2 = "2";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemKey)) {
            return false;
        }
        MediaItemKey mediaItemKey = (MediaItemKey) obj;
        // Extras only count by presence, not by content
        return Objects.equals(this.uri, mediaItemKey.uri) && Objects.equals(this.title, mediaItemKey.title) && (this.extras == null) == (mediaItemKey.extras == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = Objects.hashCode(this.uri) * 31;
        String title = this.title;
        // Computes (hash(uri) * 31 + hash(title)) * 31 + (extras present ? 1 : 0). Two keys with
        // the same uri and title but different non-null extras bundles therefore have the same
        // hash and are equal.
        return ((hashCode + (title == null ? 0 : title.hashCode())) * 31) + (this.extras == null ? 0 : 1);
    }
}
