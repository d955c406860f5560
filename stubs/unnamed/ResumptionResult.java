// Stands in for Media3 MediaSession.MediaItemsWithStartPosition: what playback resumption plays.
package unnamed;

import java.util.List;

public final class ResumptionResult {
    public final List<SessionMediaItem> mediaItems;
    public final int startIndex;
    public final long startPositionMs;

    public ResumptionResult(List<SessionMediaItem> mediaItems, int startIndex, long startPositionMs) {
        // Media3 copies the list, while this stub keeps the caller's list.
        this.mediaItems = mediaItems;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }
}
