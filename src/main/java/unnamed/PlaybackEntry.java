/*
 * A track entry holding a position in milliseconds and source information.
 */
package unnamed;

public final class PlaybackEntry extends BaseTrack {
    public long positionMs;
    public SourceInfo sourceInfo;
}
