/*
 * Runs the radio playback service. onCreate wires the shared AppContainer, a coroutine scope on
 * the IO dispatcher, the ExoPlayer and a MediaLibrarySession whose callbacks are the methods
 * below. Commands from the app's own screen arrive through container.playerCommand and go into the
 * session as if they came from a controller. Browse, search and resumption requests run as futures
 * in scope. Every player change calls report(), which publishes a StatusState and the station back
 * into the container's flows. Each item renders on its own thread through a fresh IcyDataSource
 * and ResamplingAudioSink, and the source reports drops and restarts back here.
 */
package ovh.karewan.radioplayer.playback;

import android.media.AudioAttributes;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.future.FutureKt;
import ovh.karewan.radioplayer.RadioApp;
import unnamed.ActionRequest;
import unnamed.AppContainer;
import unnamed.AudioFormat;
import unnamed.BackoffPolicy;
import unnamed.BrowseTree;
import unnamed.ClientInfo;
import unnamed.CommandResult;
import unnamed.ConnectionListener;
import unnamed.Format;
import unnamed.IcyDataSource;
import unnamed.ImmutableSeq;
import unnamed.LibraryParams;
import unnamed.LibraryResult;
import unnamed.MediaItem;
import unnamed.MediaLibraryService;
import unnamed.MediaLibrarySession;
import unnamed.MediaTimeline;
import unnamed.MessageMapper;
import unnamed.NetClient;
import unnamed.NetworkMonitor;
import unnamed.PagedTrackLoader;
import unnamed.PcmConverter;
import unnamed.PcmResampler;
import unnamed.PlatformAudioSink;
import unnamed.PlaybackCallback;
import unnamed.PlaybackFailure;
import unnamed.PlaybackState;
import unnamed.PlaybackStarter;
import unnamed.PlaybackWorker;
import unnamed.PlayerCommands;
import unnamed.PlayerCoroutine;
import unnamed.PlayerPositions;
import unnamed.PlayerWrapper;
import unnamed.ResumptionResult;
import unnamed.ResamplingAudioSink;
import unnamed.RingBuffer;
import unnamed.Store;
import unnamed.SearchCommand;
import unnamed.StationRepository;
import unnamed.StationSearch;
import unnamed.StationState;
import unnamed.StatusState;
import unnamed.UpstreamDataSource;
import unnamed.UsbMixerController;
import unnamed.WrappedPlayer;
import unnamed.MachineContinuation;
import unnamed.SessionMediaItem;
import unnamed.ExoPlayer;

/**
 * Plays the stations. It owns the player and the library session through which the app's UI, cars
 * and voice assistants browse the stations, search them, toggle a favorite and start one.
 */
public class PlaybackService extends MediaLibraryService implements MediaLibrarySession.Callback {
    /**
     * Main-looper handler: the device callback, the session and the posted report() all run on it.
     */
    public Handler handler;
    public ExoPlayer exoPlayer;
    public StationRepository repository;
    public BrowseTree tree;
    public MediaLibrarySession session;
    public AppContainer container;
    // Session work (station list, playlist fetches) runs here, off the player's thread.
    public CoroutineScope scope;
    /** True while a dropped live stream is reconnecting (IcyDataSource posts both changes). */
    public volatile boolean reconnecting;
    // The main screen as a controller: its commands come through container.playerCommand.
    final ClientInfo app = new ClientInfo();
    /**
     * Kept as fields so onDestroy removes the very instances it added, because a fresh method
     * reference or lambda would be a different object and would not match.
     */
    final Runnable onCommand = this::onCommand;
    /**
     * Tells browsing clients the favorites folder changed, giving the current number of favorites
     * as its child count.
     */
    final Runnable onFavorites = () -> session.notifyChildrenChanged(BrowseTree.FAVORITES, repository.state.items.getValue().size(), null);

    public final UsbMixerController usb = new UsbMixerController();
    // An output added or removed while a station plays: its sink picks its output and the USB mixer again.
    final AudioDeviceCallback outputs = new AudioDeviceCallback() {
        // Both directions only flag the sink, and the callback runs on handler because it was
        // registered with it.
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] added) {
            outputChanged();
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
            outputChanged();
        }
    };

    /**
     * With nothing playing the sink is null and the change is dropped, which is harmless because
     * every render builds a new sink through newAudioSink.
     */
    void outputChanged() {
        ResamplingAudioSink sink = exoPlayer.sink;
        if (sink != null) sink.outputChanged = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created first, because the device callback and the session below both take this handler.
        handler = new Handler(Looper.getMainLooper());
        container = ((RadioApp) getApplication()).container;
        repository = (StationRepository) container.stationRepository.getValue();
        ((NetworkMonitor) container.networkMonitor.getValue()).start();
        tree = new BrowseTree(this);
        // A SupervisorJob lets one failed browse or search coroutine fail its own future without
        // cancelling the rest of the scope.
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        usb.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        usb.attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build();
        exoPlayer = new ExoPlayer();
        // Each item the player starts becomes a Runnable that calls render(item) on whatever
        // thread runs it.
        exoPlayer.renderer = item -> () -> render(item);
        usb.audioManager.registerAudioDeviceCallback(outputs, handler);
        session = new MediaLibrarySession(exoPlayer, this, handler);
        // The player state the session exposes: SessionPlayer reads exoPlayer, PlayerPositions
        // reads that player, and MessageMapper turns a PlaybackFailure into the text report()
        // shows.
        PlayerWrapper state = new PlayerWrapper((byte) 0);
        state.player = new SessionPlayer();
        state.playerState = new PlayerPositions(state.player);
        state.audioListener = new MessageMapper();
        session.state = state;
        // Added only after session.state is set, because report() reads session.state.player on
        // every player change.
        exoPlayer.listeners.add(this::report);
        app.packageName = getPackageName();
        repository.favoritesState.listeners.add(onFavorites);
        container.playerCommand.listeners.add(onCommand);
        // A command set before the listener was added would otherwise wait for the next change, so
        // the current value is taken once now.
        onCommand();
    }

    /** Takes the main screen's command (kind 27 plays its item, 18 stops), so it runs once. */
    void onCommand() {
        Object value = container.playerCommand.getValue();
        // compareAndSet from the value just read to null lets only one caller consume a given
        // command; if the value was cleared or replaced in between, this call returns and leaves
        // it alone.
        if (value == null || !container.playerCommand.compareAndSet(value, null)) return;
        SearchCommand command = (SearchCommand) value;
        // Kind 27 without an item, and any kind other than 27 or 18, is consumed and dropped.
        if (command.kind == 27 && command.item != null) {
            // The station connects from here on: its playlist is fetched before the player gets it.
            StatusState connecting = new StatusState();
            connecting.state = PlaybackState.Connecting;
            // Set before the playlist fetch so the screen shows the station at once; report()
            // later replaces it with the station the player holds.
            container.nowPlaying.setValue(command.item);
            container.playback.setValue(connecting);
            // Items that land reach the player, whose listeners report; a failed resolve reports here, so Connecting ends.
            session.setMediaItems(app, List.of(tree.toMediaItem(command.item)), true).whenComplete((items, error) -> {
                // Posted so that report() runs on the main looper, like the calls from the
                // player's listeners.
                if (error != null) handler.post(this::report);
            });
        } else if (command.kind == 18) {
            session.stop(app);
        }
    }

    /** The player's state to the main screen: its station (from the list already held), phase, mapped error and the format playing. */
    @SuppressWarnings("unchecked")
    void report() {
        SessionMediaItem item = exoPlayer.currentMediaItem;
        List<MediaItem> held = (List<MediaItem>) repository.stationsState.getValue();
        MediaItem station = null;
        // A linear scan by id in which the last match wins for duplicate ids; a missing list or id
        // leaves station null, which clears nowPlaying.
        if (item != null && held != null) for (MediaItem listed : held) if (listed.id.equals(item.a)) station = listed;
        container.nowPlaying.setValue(station);
        StatusState status = new StatusState();
        PlaybackFailure error = session.state.player.getPlayerError();
        status.errorMessage = error == null ? null : (String) session.state.audioListener.map(error);
        // The format counts only while a render thread exists, so a stopped player reports none
        // even if exoPlayer.format still holds the last one.
        Format format = exoPlayer.renderThread == null ? null : exoPlayer.format;
        // Raw decoded audio shows as PCM and any other MIME type as itself; the bitrate is 0
        // (unknown) and the format is not marked approximate.
        if (format != null) status.format = new AudioFormat("audio/raw".equals(format.mimeType) ? "PCM" : format.mimeType, 0, format.sampleRate, false);
        // The first matching case wins: an error, then a stop (not playing when ready, or state
        // 1), then states 3 and 4. For example, playWhenReady true, state 2, reconnecting false
        // and a network present give Connecting while format is null, and Buffering once a render
        // thread has a format.
        status.state = error != null ? PlaybackState.Error
                : !exoPlayer.playWhenReady || exoPlayer.playbackState == 1 ? PlaybackState.Stopped
                : exoPlayer.playbackState == 3 ? PlaybackState.Live
                : exoPlayer.playbackState == 4 ? PlaybackState.Interrupted
                : reconnecting || ((NetworkMonitor) container.networkMonitor.getValue()).activeNetwork == null ? PlaybackState.Reconnecting
                : format == null ? PlaybackState.Connecting : PlaybackState.Buffering;
        container.playback.setValue(status);
    }

    // What ExoPlayer offers for a live item; PlayerWrapper adds previous/next station and drops seeking.
    static final PlayerCommands COMMANDS = new PlayerCommands(new unnamed.FlagSetBuilder().addAll(new int[] {1, 2, 3, 5, 16, 17, 18, 20, 22, 24, 31}).build());

    /** exoPlayer as the session's Player, read on the service's thread. */
    final class SessionPlayer implements WrappedPlayer {
        Exception error;
        PlaybackFailure failure;
        /**
         * Starts at 1, so unmuting a player set to 0 before any mute() call restores full volume.
         */
        float unmuteVolume = 1f;

        public PlayerCommands getAvailableCommands() { return COMMANDS; }
        public int getPlaybackState() { return exoPlayer.playbackState; }
        public boolean getPlayWhenReady() { return exoPlayer.playWhenReady; }
        /**
         * A new list on each call, so a returned timeline keeps its items when the player's list
         * changes later.
         */
        public MediaTimeline getCurrentTimeline() { return new MediaTimeline(new ArrayList<>(exoPlayer.items)); }
        public int getCurrentMediaItemIndex() { return exoPlayer.index; }
        public float getVolume() { return exoPlayer.volume; }
        public void setVolume(float volume) { exoPlayer.setVolume(volume); }

        // Unmute restores the volume from before the mute.
        public void mute() {
            // Muting twice keeps the first saved volume, because the second call sees 0 and leaves
            // unmuteVolume alone.
            if (exoPlayer.volume > 0) unmuteVolume = exoPlayer.volume;
            exoPlayer.setVolume(0f);
        }

        public void unmute() {
            // Acts only at exactly 0, so a volume set after the mute is kept: mute at 0.6, then
            // setVolume(0.3), then unmute leaves 0.3.
            if (exoPlayer.volume == 0) exoPlayer.setVolume(unmuteVolume);
        }

        // One failure per error, so that the wrapper's mapped copy is kept.
        public PlaybackFailure getPlayerError() {
            Exception e = exoPlayer.playerError;
            // Compared by identity: the same exception object gives the same failure, a new one
            // builds a new failure, and null clears it.
            if (e != error) {
                error = e;
                // A PlaybackFailure passes through unchanged. Any other exception is wrapped with
                // its message and the time since boot, and an IOException gets a different error
                // code from the rest.
                failure = e == null || e instanceof PlaybackFailure ? (PlaybackFailure) e
                        : new PlaybackFailure(e.getMessage(), e, e instanceof IOException ? 2001 : 1000, Bundle.EMPTY, SystemClock.elapsedRealtime());
            }
            return failure;
        }
    }

    @Override
    public MediaLibrarySession onGetSession(ClientInfo controller) {
        return session;
    }

    @Override
    public void onDestroy() {
        ((AudioManager) getSystemService(AUDIO_SERVICE)).unregisterAudioDeviceCallback(outputs);
        // The listeners go before the session is released, so a late command or a favorites change
        // cannot reach a released session.
        container.playerCommand.listeners.remove(onCommand);
        repository.favoritesState.listeners.remove(onFavorites);
        session.release();
        exoPlayer.release();
        // Cancels the scope's job, and with it every future from launch and launchMachine still
        // running.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /** The favorites, toggled by the session's favorite command. */
    public StationState favorites() {
        return repository.state;
    }

    /** Suspends: the station a requested item names by id, else the best match of its search query; null if none. */
    public Object y(SessionMediaItem item, Object completion) {
        // Runs findStation on the IO dispatcher through withContext and resumes completion with
        // the station or null.
        return onIo((s, c) -> findStation(item), completion);
    }

    /** Suspends: the station's playable item, its stream taken from the station's playlist. */
    public Object v(MediaItem station, Object completion) {
        // Also runs on the IO dispatcher, so the blocking playlist fetch in playable() stays off
        // the calling thread.
        return onIo((s, c) -> playable(station, s, c), completion);
    }

    MediaItem findStation(SessionMediaItem item) {
        // An id that is null or empty skips the lookup and goes straight to the search.
        MediaItem station = item.a == null || item.a.isEmpty() ? null : repository.find(item.a);
        // A found station wins even when a query is present; with no query, a missing station
        // gives null.
        if (station != null || item.searchQuery == null) return station;
        // Searches all stations together with the favorites and takes the first result as the best
        // match.
        List<MediaItem> found = StationSearch.search(item.searchQuery, repository.loadAll(), repository.state.items.getValue());
        return found.isEmpty() ? null : found.get(0);
    }

    // Blocks on the playlist fetch; a null result (a direct audio stream, a failed fetch) plays the URL itself.
    SessionMediaItem playable(MediaItem station, CoroutineScope s, Continuation<?> c) {
        Object parsed = new PlayerCoroutine(station.streamUrl, container.httpClient.getValue(), null, (byte) 3).invoke(s, c);
        // Recorded as the last station whether or not the fetch gave a stream, so
        // onPlaybackResumption can offer it again.
        repository.setLastStationId(station.id);
        return tree.toPlayable(station, parsed instanceof String ? (String) parsed : station.streamUrl);
    }

    static Object onIo(Function2<CoroutineScope, Continuation<?>, Object> block, Object completion) {
        // Returns either the block's result or the suspended marker, which the caller's
        // continuation handles.
        return BuildersKt.withContext(Dispatchers.getIO(), block::invoke, MachineContinuation.real(completion));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <T> CompletableFuture<T> launch(Function2<CoroutineScope, Continuation<?>, ?> block) {
        // The future completes with the block's result, or exceptionally if the block throws.
        return FutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <T> CompletableFuture<T> launchMachine(unnamed.Lambda2 block) {
        return FutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    @Override
    public CompletableFuture<LibraryResult<SessionMediaItem>> onGetLibraryRoot(MediaLibrarySession session, ClientInfo browser, LibraryParams params) {
        return CompletableFuture.completedFuture(LibraryResult.ofItem(tree.root(), params));
    }

    @Override
    public CompletableFuture<LibraryResult<List<SessionMediaItem>>> onGetChildren(MediaLibrarySession session, ClientInfo browser, String parentId, int page, int pageSize, LibraryParams params) {
        return launch((s, c) -> {
            // Null for an unknown parent id, which becomes a bad-value error.
            List<SessionMediaItem> children = tree.children(parentId, repository);
            if (children == null) return LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE);
            // Computed as a long so that page times pageSize cannot overflow an int. With 25
            // children and pageSize 10, page 2 gives items 20 to 24 and page 3 an empty list.
            long from = (long) page * pageSize;
            // Copied out of the subList view so the result does not depend on the children list.
            List<SessionMediaItem> pageItems = from >= children.size() ? new ArrayList<>() : new ArrayList<>(children.subList((int) from, (int) Math.min(children.size(), from + pageSize)));
            return LibraryResult.ofItemList(pageItems, params);
        });
    }

    @Override
    public CompletableFuture<LibraryResult<SessionMediaItem>> onGetItem(MediaLibrarySession session, ClientInfo browser, String mediaId) {
        return launch((s, c) -> {
            // The root's folders are matched first, then the id is tried as a station id, and an
            // unknown id gives a bad-value error.
            for (SessionMediaItem folder : tree.children(BrowseTree.ROOT, repository)) {
                if (folder.a.equals(mediaId)) return LibraryResult.ofItem(folder, null);
            }
            MediaItem station = repository.find(mediaId);
            return station == null ? LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE) : LibraryResult.ofItem(tree.toMediaItem(station), null);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableFuture<LibraryResult<?>> onSearch(MediaLibrarySession session, ClientInfo browser, String query, LibraryParams params) {
        return launch((s, c) -> new PlaybackStarter(this, query, session, browser, params).run((Continuation) c));
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableFuture<LibraryResult<?>> onGetSearchResult(MediaLibrarySession session, ClientInfo browser, String query, int page, int pageSize, LibraryParams params) {
        return launch((s, c) -> new PagedTrackLoader(this, query, page, pageSize, params).invokeLoad(s, (Continuation) c));
    }

    @Override
    public CompletableFuture<List<SessionMediaItem>> onAddMediaItems(MediaLibrarySession session, ClientInfo controller, List<SessionMediaItem> items) {
        // The items are handed over wrapped in an ImmutableSeq, and PlaybackWorker's result
        // completes the future the session waits on.
        return launchMachine(new PlaybackWorker(new ImmutableSeq(items), this, null));
    }

    @Override
    public CompletableFuture<CommandResult> onCustomCommand(MediaLibrarySession session, ClientInfo controller, ActionRequest command, Bundle args) {
        return launchMachine(new PlayerCoroutine(command, this, null, (byte) 2));
    }

    /** A play press with nothing loaded plays the last station again. */
    @Override
    public CompletableFuture<ResumptionResult> onPlaybackResumption(MediaLibrarySession session, ClientInfo controller) {
        return launch((s, c) -> {
            // The last id can be missing in two ways: there is no state holder, or the holder has
            // no value.
            Object lastId = repository.lastStationIdState == null ? null : repository.lastStationIdState.getValue();
            MediaItem station = lastId == null ? null : repository.find((String) lastId);
            // Throwing fails the future, which tells the session there is nothing to resume.
            if (station == null) throw new UnsupportedOperationException("no station played yet");
            return new ResumptionResult(List.of(playable(station, s, c)), 0, 0L);
        });
    }

    /** The stream dropped and is reconnecting: the player shows buffering. */
    public void onStreamDropped() {
        // report() shows Reconnecting for a player in state 2 while this is set; the field is
        // volatile because the stream side writes it and the main looper reads it.
        reconnecting = true;
        // Only a player in state 3 drops to 2; a stopped or idle player keeps its state.
        if (exoPlayer.playbackState == 3) exoPlayer.setPlaybackState(2);
    }

    /** Audio flows again. */
    public void onStreamStarted() {
        reconnecting = false;
        // Returns to 3 only while a render thread exists, so a restart after a stop does not mark
        // the player live.
        if (exoPlayer.renderThread != null) exoPlayer.setPlaybackState(3);
    }

    /**
     * Plays one item on the calling (render) thread until interrupted: the player reads the stream through
     * IcyDataSource, which reconnects a dropped live stream, and hands its PCM to a ResamplingAudioSink.
     */
    void render(SessionMediaItem item) {
        // A new source and a new sink for each item, so no reconnect, buffer or output state
        // carries over between stations.
        exoPlayer.render(item, newStreamSource(), newAudioSink(), handler);
    }

    public ResamplingAudioSink newAudioSink() {
        ResamplingAudioSink sink = new ResamplingAudioSink();
        sink.sink = new PlatformAudioSink();
        // A USB DAC whose mixer takes the stream's rate gets it as it is, in the mixer's encoding; elsewhere the
        // device's native output rate (Store's default kind), where 0, when unknown, keeps the stream's rate.
        sink.rateSelector = format -> {
            if (!usb.applyMixerAttributes(((Format) format).sampleRate, false))
                return new Store(0, null, AudioTrack.class, "getNativeOutputSampleRate", "getNativeOutputSampleRate(I)I", 0, (byte) 8).invoke();
            // The USB device becomes the preferred output before the mixer's rate is returned, so
            // the sink opens on the device whose mixer was just set.
            sink.setPreferredDevice(usb.activeDevice);
            return usb.output.sampleRate;
        };
        // Read each time it is called, so it follows whichever output the USB controller last
        // settled on.
        sink.to16BitPredicate = format -> usb.output.encoding == android.media.AudioFormat.ENCODING_PCM_16BIT;
        sink.resampler = new PcmResampler();
        sink.converter = new PcmConverter();
        return sink;
    }

    public IcyDataSource newStreamSource() {
        IcyDataSource source = new IcyDataSource(true);
        source.upstream = new UpstreamDataSource(((NetClient) container.streamClient.getValue()).client);
        source.networkMonitor = (NetworkMonitor) container.networkMonitor.getValue();
        source.ringBuffer = new RingBuffer();
        source.clock = System::currentTimeMillis;
        source.backoffPolicy = new BackoffPolicy();
        // The callback holds this service, so the source's drop and restart notices reach it.
        PlaybackCallback callback = new PlaybackCallback();
        callback.service = this;
        source.playbackListener = callback;
        // The listener and the source refer to each other: the listener reads the source's network
        // handle and sets its pendingRetry.
        ConnectionListener listener = new ConnectionListener((byte) 0);
        listener.target = source;
        source.connectionListener = listener;
        return source;
    }
}
