// Stands in for okhttp3.MediaType: b = type, c = subtype
package unnamed;

import okhttp3.MediaType;

public final class gk1 {
    public final MediaType mediaType;
    public final String b;
    public final String c;

    public gk1(MediaType mediaType) {
        this.mediaType = mediaType;
        this.b = mediaType.type();
        this.c = mediaType.subtype();
    }
}
