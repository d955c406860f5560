/*
 * Keeps the stations, the favorites and the last id in observable flows, each with a read-only
 * flow beside it. loadAll fills the station flow under a lock, so concurrent callers trigger only
 * one fetch, and the other lookups go through loadAll. Favorite changes write a new list rather
 * than editing the current one. The first toggle installs, through watchFavorites, a listener that
 * saves every later change.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The station list (fetched once, then kept), the favorite ids in their order and the last
 * station id. Favorites and the last id are written back to the settings on every change.
 */
public final class StationRepository {
    public StationApi api;
    public SettingsStore settings;
    public ContainerAction action;
    public AppScope scope;
    public AccessLock lock;
    public MutableFlow stationsState;
    public ReadOnlyFlow stations;
    public MutableFlow favoritesState;
    public ReadOnlyFlow favorites;
    public MutableFlow lastStationIdState;
    public ReadOnlyFlow lastStationId;
    // The favorite stations as the session reads and toggles them.
    public final StationState state = new StationState(this);
    /**
     * Set by the first watchFavorites call, so only one saving listener is ever registered.
     */
    private boolean saving;

    /** Blocks on the network the first time, so call it off the main thread; an empty list when the fetch fails. */
    public List<MediaItem> loadAll() {
        // Fast path that skips the lock once a list is kept.
        List<MediaItem> list = (List<MediaItem>) stationsState.getValue();
        if (list != null) return list;
        lock.lock();
        try {
            // Checked again under the lock, because another caller may have stored the list while
            // this one waited.
            list = (List<MediaItem>) stationsState.getValue();
            if (list != null) return list;
            try {
                list = api.fetchStations();
            } catch (IOException e) {
                // A failure is not stored, so the next call tries the network again.
                return NoItems.INSTANCE;
            }
            stationsState.setValue(list);
        } finally {
            lock.unlock();
        }
        // Logos and artwork of stations no longer listed are swept in the background.
        action.invoke(list);
        return list;
    }

    /** Drops the kept list, so the next loadAll fetches it again. */
    public void refresh() {
        // Readers of the flow see null until the next loadAll.
        stationsState.setValue(null);
    }

    public MediaItem find(String id) {
        // May fetch, like loadAll. Returns null when the id is not listed or the fetch failed.
        for (MediaItem item : loadAll()) {
            if (item.id.equals(id)) return item;
        }
        return null;
    }

    public boolean isFavorite(String id) {
        return ((List) favoritesState.getValue()).contains(id);
    }

    public synchronized void toggleFavorite(String id) {
        watchFavorites();
        // The list is copied, so the value already in the flow is never changed in place.
        List<String> ids = new ArrayList<>((List<String>) favoritesState.getValue());
        // remove reports whether the id was present: present ids are removed, and absent ones are
        // appended at the end.
        if (!ids.remove(id)) ids.add(id);
        favoritesState.setValue(ids);
    }

    public void setLastStationId(String id) {
        lastStationIdState.setValue(id);
        settings.putLastStationId(id);
    }

    /** Any writer of the favorites (a reorder writes the flow directly) gets them saved. */
    public synchronized void watchFavorites() {
        if (saving) return;
        saving = true;
        // The listener reads the flow when it runs, so it always saves the current list.
        favoritesState.listeners.add(() -> settings.putFavorites((List<String>) favoritesState.getValue()));
    }
}
