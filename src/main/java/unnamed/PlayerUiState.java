package unnamed;

import java.util.Collections;
import java.util.List;

/** What the main screen shows: the playback phase, the current station and the two lists. */
public final class PlayerUiState {
    public final Playback playback;
    public final MediaItem station;
    public final List<StationItem> favorites;
    public final List<StationItem> stations;

    public PlayerUiState(Playback playback, MediaItem station, List<StationItem> favorites, List<StationItem> stations) {
        this.playback = playback;
        this.station = station;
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
