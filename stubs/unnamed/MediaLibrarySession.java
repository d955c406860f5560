// Stands in for Media3 MediaLibraryService.MediaLibrarySession, in process: a controller in this process calls it and reaches the service's callback.
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

// Also its MediaLibrarySessionImpl (MediaLibrarySessionImpl) and the IMediaSession binder that connected controllers call.
public class MediaLibrarySession extends MediaLibrarySessionImpl implements SessionBinderApi, ControllerBinder {
    /** The service's answers; each may complete its future later, off the player's thread. */
    public interface Callback {
        CompletableFuture<LibraryResult<SessionMediaItem>> onGetLibraryRoot(MediaLibrarySession session, ClientInfo browser, LibraryParams params);

        CompletableFuture<LibraryResult<List<SessionMediaItem>>> onGetChildren(MediaLibrarySession session, ClientInfo browser, String parentId, int page, int pageSize, LibraryParams params);

        CompletableFuture<LibraryResult<SessionMediaItem>> onGetItem(MediaLibrarySession session, ClientInfo browser, String mediaId);

        CompletableFuture<LibraryResult<?>> onSearch(MediaLibrarySession session, ClientInfo browser, String query, LibraryParams params);

        CompletableFuture<LibraryResult<?>> onGetSearchResult(MediaLibrarySession session, ClientInfo browser, String query, int page, int pageSize, LibraryParams params);

        /** Turns requested items (an id, a search query) into playable ones. */
        CompletableFuture<List<SessionMediaItem>> onAddMediaItems(MediaLibrarySession session, ClientInfo controller, List<SessionMediaItem> items);

        CompletableFuture<CommandResult> onCustomCommand(MediaLibrarySession session, ClientInfo controller, ActionRequest command, Bundle args);

        /** What a play request with nothing loaded (a media button) should play. */
        CompletableFuture<ResumptionResult> onPlaybackResumption(MediaLibrarySession session, ClientInfo controller);
    }

    public final ExoPlayer player;
    public final Callback callback;
    /** The player's thread: player calls are posted here. */
    public final Handler handler;
    /** The controller whose request is being handled on the player's thread. */
    public ClientInfo current;
    /** The player as controllers see it (the service's ForwardingSimpleBasePlayer); its snapshot goes to them on each change. */
    public PlayerWrapper state;
    /** Connected controllers by their binder. */
    public final Map<IBinder, ClientInfo> controllers = new ConcurrentHashMap<>();
    final Binder binder = new Binder();
    // The last setMediaItems: a play request waits for it, as the session's command queue does.
    CompletableFuture<?> pending = CompletableFuture.completedFuture(null);

    public MediaLibrarySession(ExoPlayer player, Callback callback, Handler handler) {
        this.player = player;
        this.callback = callback;
        this.handler = handler;
        player.listeners.add(this::playerChanged);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** Accepts a controller in this process: it hears the player through its stub; the result is what it applies on connecting. */
    public ConnectionResult connect(ClientInfo controller, MediaControllerStub stub) {
        // Accepts every controller without asking the callback, where Media3 first calls
        // Callback.onConnect, which may reject the controller or narrow its commands.
        MediaControllerBinderProxy proxy = new MediaControllerBinderProxy();
        proxy.binder = stub;
        controller.callback = new ControllerCallback(proxy);
        controllers.put(stub, controller);
        ConnectionResult result = new ConnectionResult();
        result.sessionBinder = this;
        PlayerStateSnapshot snapshot = state.buildPlayerState();
        result.sessionPlayerCommands = snapshot.commands;
        result.playerCommands = snapshot.commands;
        result.playerInfo = PlayerInfo.of(snapshot);
        return result;
    }

    void playerChanged() {
        if (released || state == null || controllers.isEmpty()) return;
        PlayerInfo info = PlayerInfo.of(state.buildPlayerState());
        for (ClientInfo controller : controllers.values()) {
            try {
                controller.callback.onPlayerInfoChanged(0, info);
            } catch (RemoteException e) {
                Logger.warn("MediaSessionImpl", "Exception in " + controller);
            }
        }
    }

    /** A legacy browser's root (a car): asked of the callback on the player's thread, waited for here. */
    public BrowseRoot onGetRoot(ClientInfo browser, LibraryParams params) throws InterruptedException {
        AtomicReference<BrowseRoot> root = new AtomicReference<>();
        Signal haveResult = new Signal();
        MediaBrowserStub future = new MediaBrowserStub((byte) 5);
        future.setExtra(root);
        future.setOwner(haveResult);
        // The search command is always available here.
        future.setClosed(true);
        Runnable ask = () -> callback.onGetLibraryRoot(this, browser, params).whenComplete((result, error) -> {
            if (error != null) future.onError(error); else future.onResult(result);
        });
        if (Looper.myLooper() == handler.getLooper()) ask.run(); else handler.post(ask);
        haveResult.block();
        return root.get();
    }

    @Override
    public void sendItems(SessionStub caller, int seq, ListParcel items) {
        // Reads back only the media id from each bundle, where Media3 rebuilds the whole
        // MediaItem, so any other fields a controller sent are dropped.
        List<SessionMediaItem> list = new ArrayList<>();
        for (Object bundle : items.list) {
            SessionMediaItem item = new SessionMediaItem();
            item.a = ((Bundle) bundle).getString("0", "");
            list.add(item);
        }
        setMediaItems(controllers.get(caller), list, false);
    }

    // Live radio has no position to reset.
    @Override
    public void sendItemsWithFlag(SessionStub caller, int seq, ListParcel items, boolean resetPosition) {
        sendItems(caller, seq, items);
    }

    /** Tells every connected browser that a folder's children changed. */
    public void notifyChildrenChanged(String parentId, int itemCount, LibraryParams params) {
        // Reaches every connected controller, where Media3 notifies only the browsers that
        // subscribed to parentId.
        for (ClientInfo browser : controllers.values()) {
            TaskRunnable task = new TaskRunnable((byte) 1);
            task.arg0 = this;
            task.arg1 = browser;
            task.arg2 = parentId;
            task.index = itemCount;
            task.arg3 = params;
            task.run();
        }
    }

    public CompletableFuture<LibraryResult<SessionMediaItem>> getLibraryRoot(ClientInfo browser, LibraryParams params) {
        return callback.onGetLibraryRoot(this, browser, params);
    }

    public CompletableFuture<LibraryResult<List<SessionMediaItem>>> getChildren(ClientInfo browser, String parentId, int page, int pageSize, LibraryParams params) {
        if (page < 0 || pageSize < 1) return CompletableFuture.completedFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE));
        return callback.onGetChildren(this, browser, parentId, page, pageSize, params);
    }

    public CompletableFuture<LibraryResult<SessionMediaItem>> getItem(ClientInfo browser, String mediaId) {
        return callback.onGetItem(this, browser, mediaId);
    }

    /** The count arrives later through the browser's callback (onSearchResultChanged). */
    public CompletableFuture<LibraryResult<?>> search(ClientInfo browser, String query, LibraryParams params) {
        if (query == null || query.trim().isEmpty()) return CompletableFuture.completedFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE));
        return callback.onSearch(this, browser, query, params);
    }

    public CompletableFuture<LibraryResult<?>> getSearchResult(ClientInfo browser, String query, int page, int pageSize, LibraryParams params) {
        // Paging (0 or Integer.MAX_VALUE for all, a page past the end empty) is the callback's.
        return callback.onGetSearchResult(this, browser, query, page, pageSize, params);
    }

    public CompletableFuture<CommandResult> sendCustomCommand(ClientInfo controller, ActionRequest command, Bundle args) {
        return callback.onCustomCommand(this, controller, command, args);
    }

    /** Resolves the items, hands them to the player on its thread, and plays them when play is set. */
    public CompletableFuture<List<SessionMediaItem>> setMediaItems(ClientInfo controller, List<SessionMediaItem> items, boolean play) {
        CompletableFuture<List<SessionMediaItem>> done = new CompletableFuture<>();
        pending = done;
        callback.onAddMediaItems(this, controller, items).whenComplete((resolved, error) -> {
            if (error != null) {
                done.completeExceptionally(error);
                return;
            }
            handler.post(wrap(controller, () -> {
                player.setMediaItems(resolved, 0, 0L);
                player.prepare();
                if (play) player.play();
                done.complete(resolved);
            }));
        });
        return done;
    }

    /** A play press (media button, notification): plays what is loaded, else asks for playback resumption. */
    public void play(ClientInfo controller) {
        pending.whenComplete((loaded, failed) -> handler.post(wrap(controller, () -> {
            if (player.getMediaItemCount() > 0) {
                player.prepare();
                player.play();
                return;
            }
            MediaBrowserStub resumption = new MediaBrowserStub((byte) 0);
            resumption.setSource(controller);
            resumption.setOwner(this);
            resumption.setClosed(true);
            callback.onPlaybackResumption(this, controller).whenComplete((result, error) -> handler.post(() -> {
                if (error != null) {
                    resumption.onError(error instanceof java.util.concurrent.CompletionException && error.getCause() != null ? error.getCause() : error);
                } else {
                    resumption.onResult(result);
                }
            }));
        })));
    }

    public void pause(ClientInfo controller) {
        handler.post(wrap(controller, player::pause));
    }

    /** Stops once the items being set have landed, as a session runs a controller's commands in order. */
    public void stop(ClientInfo controller) {
        pending.whenComplete((loaded, failed) -> handler.post(wrap(controller, player::stop)));
    }

    /** A controller's volume: operation 0 sets it, 1 mutes, 2 unmutes (the player wrapper's adjustVolume). */
    public void adjustVolume(ClientInfo controller, float volume, int operation) {
        handler.post(wrap(controller, () -> state.adjustVolume(volume, operation)));
    }

    public void notifySearchResultChanged(ClientInfo browser, String query, int itemCount, LibraryParams params) {
        if (browser.callback != null) browser.callback.onSearchResultChanged(0, query, itemCount, params);
    }

    /** Runs task with controller as the current one. */
    public Runnable wrap(ClientInfo controller, Runnable task) {
        return () -> {
            ClientInfo previous = current;
            current = controller;
            try {
                task.run();
            } finally {
                current = previous;
            }
        };
    }

    /** Resumption failed: plays as asked anyway, with whatever the player holds. */
    public void handleFallback(ClientInfo controller) {
        player.prepare();
        player.play();
    }

    public void release() {
        // Only marks the session released and forgets its controllers, where Media3 also
        // disconnects them and stops hearing the player.
        released = true;
        controllers.clear();
    }
}
