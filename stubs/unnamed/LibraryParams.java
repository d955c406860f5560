// Stands in for Media3 MediaLibraryService.LibraryParams: a browser's hints with a request.
package unnamed;

import android.os.Bundle;

public final class LibraryParams {
    public final Bundle extras;
    public final boolean isRecent;
    public final boolean isOffline;
    public final boolean isSuggested;

    public LibraryParams(Bundle extras, boolean isRecent, boolean isOffline, boolean isSuggested) {
        this.extras = extras == null ? Bundle.EMPTY : extras;
        this.isRecent = isRecent;
        this.isOffline = isOffline;
        this.isSuggested = isSuggested;
    }
}
