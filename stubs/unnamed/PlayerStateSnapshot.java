// Stands in for Media3 SimpleBasePlayer.State: an immutable copy of a builder's values.
package unnamed;

import java.util.List;

public final class PlayerStateSnapshot {
    // All values; callers read them here and must not change them.
    public final PlayerStateBuilder values;
    public final PlayerCommands commands;
    public final PlaybackFailure playerError;
    public final int playbackState;
    public final ParcelableList playlist;

    public PlayerStateSnapshot(PlayerStateBuilder builder) {
        values = builder.copy();
        commands = values.availableCommands;
        playerError = values.playerError;
        playbackState = values.playbackState;
        // A state given by a timeline lists the timeline's items as its playlist.
        if (values.playlist != null) {
            // playlist starts as EMPTY, so this branch is taken and the timeline is read only once
            // a caller sets playlist to null.
            playlist = values.playlist;
        } else {
            playlist = new ParcelableList(values.timeline == null ? List.of() : values.timeline.items);
        }
    }

    public PlayerStateBuilder buildUpon() {
        return values.copy();
    }
}
