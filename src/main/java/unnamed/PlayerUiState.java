/*
 * An immutable snapshot built whole on every change; playback is derived from status at
 * construction, so the two never disagree.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** What the main screen shows: the playback phase as the player reports it, the current station, its logo's palette and the two lists. */
public final class PlayerUiState {
    public final Playback playback;
    public final StatusState status;
    public final MediaItem station;
    public final LogoPalette palette;
    public final List<StationItem> favorites;
    public final List<StationItem> stations;

    public PlayerUiState(StatusState status, MediaItem station, LogoPalette palette, List<StationItem> favorites, List<StationItem> stations) {
        // status must not be null, since its state is read here; Reconnecting, for example, gives
        // BUFFERING.
        this.playback = status.state.toStatus();
        this.status = status;
        this.station = station;
        this.palette = palette;
        // Null lists become empty ones, so readers of these fields never see null.
        this.favorites = favorites != null ? favorites : Collections.emptyList();
        this.stations = stations != null ? stations : Collections.emptyList();
    }

    public enum Playback {
        IDLE, BUFFERING, PLAYING, ERROR;

        // buffering counts as active: the play/stop button then stops
        public boolean isActive() {
            return this == BUFFERING || this == PLAYING;
        }
    }
}
