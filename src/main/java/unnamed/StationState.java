/*
 * Thin view over StationRepository: toggle forwards to toggleFavorite, and Items joins the
 * favorite ids with the loaded stations on each read. Nothing is cached here, so every getValue
 * reflects the repository's flows as they are at that moment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own stations as the session sees them: items reads the favorite stations in the
 * user's order, and toggle adds or removes one (the session's favorite command).
 */
public final class StationState {
    public final StationRepository repository;
    public final Items items = new Items();

    public StationState(StationRepository repository) {
        this.repository = repository;
    }

    public void toggle(String id) {
        repository.toggleFavorite(id);
    }

    public final class Items {
        /** Read from the list already loaded, so it never fetches; ids no longer listed are skipped. */
        @SuppressWarnings("unchecked")
        public List<MediaItem> getValue() {
            List<MediaItem> result = new ArrayList<>();
            // Either flow may be null or hold null; both cases give an empty list instead of an
            // exception.
            List<String> ids = repository.favoritesState == null ? null : (List<String>) repository.favoritesState.getValue();
            List<MediaItem> stations = repository.stationsState == null ? null : (List<MediaItem>) repository.stationsState.getValue();
            if (ids == null || stations == null) return result;
            // Walks the ids in favorite order and looks each one up, so the result keeps the
            // user's order: ids [b, a] over stations [a, b] give [b, a].
            for (String id : ids) {
                for (MediaItem station : stations) {
                    if (id.equals(station.id)) {
                        result.add(station);
                        // Stops at the first station with that id.
                        break;
                    }
                }
            }
            return result;
        }
    }
}
