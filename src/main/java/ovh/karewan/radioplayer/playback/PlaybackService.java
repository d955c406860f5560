package ovh.karewan.radioplayer.playback;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
import unnamed.BackoffPolicy;
import unnamed.BrowseTree;
import unnamed.ClientInfo;
import unnamed.CommandResult;
import unnamed.ConnectionListener;
import unnamed.DataSpec;
import unnamed.IcyDataSource;
import unnamed.ImmutableSeq;
import unnamed.LibraryParams;
import unnamed.LibraryResult;
import unnamed.MediaItem;
import unnamed.MediaLibraryService;
import unnamed.MediaLibrarySession;
import unnamed.NetClient;
import unnamed.NetworkMonitor;
import unnamed.PagedTrackLoader;
import unnamed.PlaybackCallback;
import unnamed.PlaybackStarter;
import unnamed.PlaybackWorker;
import unnamed.PlayerCoroutine;
import unnamed.ResumptionResult;
import unnamed.RingBuffer;
import unnamed.StationRepository;
import unnamed.StationSearch;
import unnamed.StationState;
import unnamed.UpstreamDataSource;
import unnamed.jx;
import unnamed.mf1;
import unnamed.uh;

/**
 * Plays the stations. It owns the player and the library session through which the app's UI, cars
 * and voice assistants browse the stations, search them, toggle a favorite and start one.
 */
public class PlaybackService extends MediaLibraryService implements MediaLibrarySession.Callback {
    public Handler handler;
    public uh exoPlayer;
    public StationRepository repository;
    public BrowseTree tree;
    public MediaLibrarySession session;
    public AppContainer container;
    // Session work (station list, playlist fetches) runs here, off the player's thread.
    public CoroutineScope scope;
    /** True while a dropped live stream is reconnecting (IcyDataSource posts both changes). */
    public volatile boolean reconnecting;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        container = ((RadioApp) getApplication()).container;
        repository = (StationRepository) container.stationRepository.getValue();
        ((NetworkMonitor) container.networkMonitor.getValue()).start();
        tree = new BrowseTree(this);
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        exoPlayer = new uh();
        exoPlayer.renderer = item -> () -> render(item);
        session = new MediaLibrarySession(exoPlayer, this, handler);
    }

    @Override
    public MediaLibrarySession onGetSession(ClientInfo controller) {
        return session;
    }

    @Override
    public void onDestroy() {
        session.release();
        exoPlayer.release();
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /** The favorites, toggled by the session's favorite command. */
    public StationState favorites() {
        return repository.state;
    }

    /** Suspends: the station a requested item names by id, else the best match of its search query; null if none. */
    public Object y(mf1 item, Object completion) {
        return onIo((s, c) -> findStation(item), completion);
    }

    /** Suspends: the station's playable item, its stream taken from the station's playlist. */
    public Object v(MediaItem station, Object completion) {
        return onIo((s, c) -> playable(station, s, c), completion);
    }

    MediaItem findStation(mf1 item) {
        MediaItem station = item.a == null || item.a.isEmpty() ? null : repository.find(item.a);
        if (station != null || item.searchQuery == null) return station;
        List<MediaItem> found = StationSearch.search(item.searchQuery, repository.loadAll(), repository.state.items.getValue());
        return found.isEmpty() ? null : found.get(0);
    }

    // Blocks on the playlist fetch; a null result (a direct audio stream, a failed fetch) plays the URL itself.
    mf1 playable(MediaItem station, CoroutineScope s, Continuation<?> c) {
        Object parsed = new PlayerCoroutine(station.streamUrl, container.httpClient.getValue(), null, (byte) 3).invoke(s, c);
        repository.setLastStationId(station.id);
        return tree.toPlayable(station, parsed instanceof String ? (String) parsed : station.streamUrl);
    }

    static Object onIo(Function2<CoroutineScope, Continuation<?>, Object> block, Object completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), block::invoke, jx.real(completion));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <T> CompletableFuture<T> launch(Function2<CoroutineScope, Continuation<?>, ?> block) {
        return FutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <T> CompletableFuture<T> launchMachine(unnamed.kk0 block) {
        return FutureKt.future(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    @Override
    public CompletableFuture<LibraryResult<mf1>> onGetLibraryRoot(MediaLibrarySession session, ClientInfo browser, LibraryParams params) {
        return CompletableFuture.completedFuture(LibraryResult.ofItem(tree.root(), params));
    }

    @Override
    public CompletableFuture<LibraryResult<List<mf1>>> onGetChildren(MediaLibrarySession session, ClientInfo browser, String parentId, int page, int pageSize, LibraryParams params) {
        return launch((s, c) -> {
            List<mf1> children = tree.children(parentId, repository);
            if (children == null) return LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE);
            long from = (long) page * pageSize;
            List<mf1> pageItems = from >= children.size() ? new ArrayList<>() : new ArrayList<>(children.subList((int) from, (int) Math.min(children.size(), from + pageSize)));
            return LibraryResult.ofItemList(pageItems, params);
        });
    }

    @Override
    public CompletableFuture<LibraryResult<mf1>> onGetItem(MediaLibrarySession session, ClientInfo browser, String mediaId) {
        return launch((s, c) -> {
            for (mf1 folder : tree.children(BrowseTree.ROOT, repository)) {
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
    public CompletableFuture<List<mf1>> onAddMediaItems(MediaLibrarySession session, ClientInfo controller, List<mf1> items) {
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
            Object lastId = repository.lastStationIdState == null ? null : repository.lastStationIdState.getValue();
            MediaItem station = lastId == null ? null : repository.find((String) lastId);
            if (station == null) throw new UnsupportedOperationException("no station played yet");
            return new ResumptionResult(List.of(playable(station, s, c)), 0, 0L);
        });
    }

    /** The stream dropped and is reconnecting: the player shows buffering. */
    public void onStreamDropped() {
        reconnecting = true;
        if (exoPlayer.playbackState == 3) exoPlayer.setPlaybackState(2);
    }

    /** Audio flows again. */
    public void onStreamStarted() {
        reconnecting = false;
        if (exoPlayer.renderThread != null) exoPlayer.setPlaybackState(3);
    }

    /**
     * Plays one item on the calling (render) thread until interrupted: the stream comes through
     * IcyDataSource, which reconnects a dropped live stream, and its PCM goes to an AudioTrack.
     * A WAV header gives the format; without one, 16-bit stereo at 44.1 kHz is assumed.
     */
    void render(mf1 item) {
        IcyDataSource source = newStreamSource();
        AudioTrack track = null;
        try {
            source.open(new DataSpec(item.uri, 1, null, Map.of("Icy-MetaData", "1"), 0L, -1L, null, 0));
            byte[] buffer = new byte[8192];
            int filled = 0;
            while (filled < 44) {
                int read = source.read(buffer, filled, 44 - filled);
                if (read == -1) break;
                filled += read;
            }
            boolean wav = filled == 44 && new String(buffer, 0, 4, "US-ASCII").equals("RIFF") && new String(buffer, 8, 4, "US-ASCII").equals("WAVE");
            int channels = wav ? (buffer[22] & 0xff) | (buffer[23] & 0xff) << 8 : 2;
            int rate = wav ? (buffer[24] & 0xff) | (buffer[25] & 0xff) << 8 | (buffer[26] & 0xff) << 16 | (buffer[27] & 0xff) << 24 : 44100;
            track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(rate)
                            .setChannelMask(channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO).build())
                    .build();
            track.play();
            handler.post(this::onStreamStarted);
            if (!wav) track.write(buffer, 0, filled);
            while (!Thread.currentThread().isInterrupted()) {
                int read = source.read(buffer, 0, buffer.length);
                if (read == -1) {
                    handler.post(() -> exoPlayer.setPlaybackState(4));
                    break;
                }
                track.write(buffer, 0, read);
            }
        } catch (IOException e) {
            if (!Thread.currentThread().isInterrupted()) handler.post(() -> exoPlayer.setPlayerError(e));
        } finally {
            try {
                source.close();
            } catch (IOException ignored) {
            }
            if (track != null) track.release();
        }
    }

    IcyDataSource newStreamSource() {
        IcyDataSource source = new IcyDataSource(true);
        source.upstream = new UpstreamDataSource(((NetClient) container.streamClient.getValue()).client);
        source.networkMonitor = (NetworkMonitor) container.networkMonitor.getValue();
        source.ringBuffer = new RingBuffer();
        source.clock = System::currentTimeMillis;
        source.backoffPolicy = new BackoffPolicy();
        PlaybackCallback callback = new PlaybackCallback();
        callback.service = this;
        source.playbackListener = callback;
        ConnectionListener listener = new ConnectionListener((byte) 0);
        listener.target = source;
        source.connectionListener = listener;
        return source;
    }
}
