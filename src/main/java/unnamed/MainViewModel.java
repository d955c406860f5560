/*
 * Keeps one PlayerUiState current: listeners on the repository's stations, favourites and last
 * station, on playback and now-playing, and on the search text all call rebuild, which recomputes
 * the lists and the shown station and publishes them. Commands go out through
 * container.playerCommand, followed by a service start. A logo's palette is computed in the
 * background and folded in by a second rebuild.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;
import ovh.karewan.radioplayer.RadioApp;

/**
 * The main screen's model: the station list filtered by the search text, the favorites in their
 * order, and the playback state; actions go to the playback service through the container.
 */
public final class MainViewModel {
    /**
     * Named as a string; send builds the Intent from it.
     */
    public static final String SERVICE = "ovh.karewan.radioplayer.playback.PlaybackService";
    public final Application app;
    public final AppContainer container;
    public final StationRepository repository;
    // Store kind 6 reads the state as stateStore.state.
    public final MainViewModel stateStore = this;
    public final MutableFlow state;
    /**
     * Starts empty, so the first rebuild lists every station.
     */
    public final MutableFlow searchQuery = Flows.mutableFlowOf("");
    // The favorites' order for the reorder action; kept equal to the repository's favorites.
    public final OrderedStore orderedStore;
    public final ScreenState screenState;
    // The shown station's logo and its palette, once computed.
    volatile String paletteLogo;
    volatile LogoPalette palette;

    public MainViewModel(Application app) {
        this.app = app;
        this.container = ((RadioApp) app).container;
        this.repository = (StationRepository) container.stationRepository.getValue();
        repository.watchFavorites();
        state = Flows.mutableFlowOf(new PlayerUiState(new StatusState(), null, null, null, null));
        // order starts as a copy of the current favourites; its onUpdate writes every reorder back
        // to the repository.
        MutableValue order = new MutableValue(StateFlowKt.MutableStateFlow(repository.favoritesState.getValue()));
        order.onUpdate = () -> repository.favoritesState.setValue(order.getValue());
        orderedStore = new OrderedStore(order);
        Runnable rebuild = this::rebuild;
        repository.stationsState.listeners.add(rebuild);
        repository.favoritesState.listeners.add(() -> {
            // The order is synced before the rebuild, so a reorder made after an outside favourite
            // change starts from the new list.
            order.flow.setValue(repository.favoritesState.getValue());
            rebuild();
        });
        repository.lastStationIdState.listeners.add(rebuild);
        container.playback.listeners.add(rebuild);
        container.nowPlaying.listeners.add(rebuild);
        searchQuery.listeners.add(rebuild);
        // Wires the screen's actions: play/stop goes to togglePlayback and reordering to
        // OrderedStore.move, each named by method and JVM signature.
        screenState = new ScreenState(state, new ActionSource((byte) 0, this),
                new Store(0, this, MainViewModel.class, "togglePlayback", "togglePlayback()V", 0, (byte) 6), searchQuery,
                new ActionSource((byte) 1, this),
                new CallbackDispatcher(2, orderedStore, OrderedStore.class, "move", "move(Ljava/lang/String;Ljava/lang/String;)V", 0, (byte) 2),
                null, null);
        // Loading runs off the thread that builds the model; the rebuild below publishes at once,
        // with an empty list if the stations are not loaded yet.
        background(() -> repository.loadAll());
        rebuild();
    }

    static void background(Runnable work) {
        // Dispatched straight onto the IO pool, with no job to cancel or join.
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, work);
    }

    public void handle(SearchCommand command) {
        dispatch(command);
    }

    public void dispatch(SearchCommand command) {
        // 3 searches by text then plays, 27 plays the given item, 28 toggles its favourite; any
        // other kind goes to the service unchanged.
        switch (command.kind) {
            case 3:
                // The station list may still be loading, so the search runs off the main thread.
                background(() -> {
                    MediaItem item = find(command.query);
                    // No match plays nothing.
                    if (item != null) play(item);
                });
                break;
            case 27:
                play(command.item);
                break;
            case 28:
                repository.toggleFavorite(command.item.id);
                break;
            default:
                send(command);
                break;
        }
    }

    public void search(String query) {
        // Null becomes "", so rebuild always finds a string.
        searchQuery.setValue(query == null ? "" : query);
    }

    /** The exit button's first step: the station list is fetched again. */
    public void refresh() {
        repository.refresh();
        background(() -> repository.loadAll());
    }

    /** The screen is gone from view: the search text is not kept for its return. */
    public void onStopped() {
        search("");
    }

    void play(MediaItem item) {
        // Stored first, so rebuild can show this station even before now-playing reports it.
        repository.setLastStationId(item.id);
        SearchCommand command = new SearchCommand((byte) 27);
        command.item = item;
        send(command);
    }

    /** The running service hears the command through the container; a service not yet running reads it when it starts. */
    void send(SearchCommand command) {
        container.playerCommand.setValue(command);
        try {
            app.startService(new Intent().setClassName(app, SERVICE));
        } catch (RuntimeException e) {
            // Not allowed from the background; a running service still gets the command.
        }
    }

    /** The station search, favourites first; a null query is the empty one, which every station matches. */
    MediaItem find(String query) {
        List<MediaItem> found = StationSearch.search(query, repository.loadAll(), new StationState(repository).items.getValue());
        // The first hit wins.
        return found.isEmpty() ? null : found.get(0);
    }

    void rebuild() {
        List<MediaItem> stations = (List<MediaItem>) repository.stationsState.getValue();
        // Null until the first load ends.
        if (stations == null) stations = NoItems.INSTANCE;
        List<String> favoriteIds = (List<String>) repository.favoritesState.getValue();
        List<StationItem> favorites = new ArrayList<>();
        // Favourites keep their saved order; an id with no loaded station is left out.
        for (String id : favoriteIds) {
            for (MediaItem item : stations) {
                if (item.id.equals(id)) favorites.add(new StationItem(item, true));
            }
        }
        List<StationItem> rows = new ArrayList<>();
        // The field searches as the search intent does; the favourites have their own list above.
        for (MediaItem item : StationSearch.search((String) searchQuery.getValue(), stations, List.of())) {
            // Each row is marked favourite by a scan of favoriteIds.
            rows.add(new StationItem(item, favoriteIds.contains(item.id)));
        }
        MediaItem station = (MediaItem) container.nowPlaying.getValue();
        if (station == null) {
            String lastId = (String) repository.lastStationIdState.getValue();
            for (MediaItem item : stations) {
                // There is no break, so the last matching station wins.
                if (item.id.equals(lastId)) station = item;
            }
        }
        String logo = station == null ? null : station.logoUrl;
        // Only a changed logo restarts the palette; clearing it keeps the old logo's palette off
        // the new station.
        if (!Objects.equals(logo, paletteLogo)) {
            paletteLogo = logo;
            palette = null;
            if (logo != null) background(() -> {
                // As ArtworkProvider: the palette of the logo's bytes, off the main thread.
                ArtworkSource source = (ArtworkSource) container.artworkSource.getValue();
                byte[] bytes = source.loadLogo(logo);
                LogoPalette computed = bytes == null ? null : source.computePalette(logo, bytes);
                // A result for a logo no longer shown is dropped; the follow-up rebuild sees the
                // same logo, so it starts no new load.
                if (computed != null && logo.equals(paletteLogo)) {
                    palette = computed;
                    rebuild();
                }
            });
        }
        // A new state object each time, with the playback status read fresh from the container.
        state.setValue(new PlayerUiState((StatusState) container.playback.getValue(), station, palette, favorites, rows));
    }
}
