// Stands in for Media3 MediaUtils.defaultBrowserRoot.
package unnamed;

public final class BrowseRoots {
    public static final BrowseRoot FALLBACK = new BrowseRoot("androidx.media3.session.MediaLibraryService", null);
}
