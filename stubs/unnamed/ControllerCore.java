// Stands in for Media3 MediaControllerImplBase (the state a connection result fills in), in process: it connects to a library service's session and hears its player through its stub.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import java.util.HashSet;
import java.util.Set;

public class ControllerCore extends MediaSessionHost implements MediaControllerInterface {
    public SessionToken token;
    public ControllerOwner owner;
    public Context context;
    public SessionBinderApi sessionBinder;
    public PlayerInfo playerInfo = new PlayerInfo();
    public PendingIntent sessionActivity;
    public Object sessionCommands;
    public PlayerCommands sessionPlayerCommands = PlayerCommands.EMPTY;
    public PlayerCommands playerCommands = PlayerCommands.EMPTY;
    public PlayerCommands mergedCommands = PlayerCommands.EMPTY;
    public ImmutableSeq buttonLayout = ParcelableList.EMPTY;
    public ImmutableSeq buttonPreferences = ParcelableList.EMPTY;
    public ImmutableSeq resolvedLayout = ParcelableList.EMPTY;
    public ImmutableSeq resolvedButtons = ParcelableList.EMPTY;
    public MediaController platformController;
    public SessionToken connectedToken;
    public Bundle connectionExtras = Bundle.EMPTY;
    // Sequence numbers of masked changes the session has not confirmed yet.
    public final Set<Integer> pendingUpdates = new HashSet<>();
    public final IBinder.DeathRecipient deathRecipient = this::release;
    // How the session knows this controller; the session's callbacks take it.
    public final ClientInfo info = new ClientInfo();
    public MediaLibrarySession session;
    // PlaybackListeners: player state events and search or children counts, on the application thread.
    public final ListenerDispatcher listeners = new ListenerDispatcher(Looper.getMainLooper().getThread());

    public ControllerCore(Context context) {
        this.context = context;
        owner = new ControllerOwner();
        owner.applicationHandler = new Handler(Looper.getMainLooper());
        stub.target = this;
        info.packageName = context.getPackageName();
        info.uid = Process.myUid();
    }

    /** Connects to the service's session; call on the application thread. */
    public void connect(MediaLibraryService service) {
        token = new SessionToken(Process.myUid(), 0, 0, service.getPackageName(), null, Bundle.EMPTY, null, null);
        // The session comes from a direct in-process call, whereas Media3 binds to the service and
        // reaches the session's binder over IPC.
        session = service.onGetSession(info);
        SwitchDispatcher onConnected = new SwitchDispatcher((byte) 9);
        onConnected.target = session.connect(info, stub);
        onConnected.applyTo(this);
    }

    /** Sets the items to play by media id (the session resolves them), then plays. */
    public void play(String... mediaIds) throws android.os.RemoteException {
        ChildrenSender task = new ChildrenSender((byte) 0);
        task.owner = this;
        task.items = new java.util.ArrayList<>();
        for (String id : mediaIds) {
            MediaItemInfo item = new MediaItemInfo();
            item.mediaId = id;
            task.items.add(item);
        }
        task.execute((ControllerBinder) sessionBinder, 0);
        session.play(info);
    }

    @Override
    public IBinder asBinder() {
        return stub;
    }

    // onPlayerInfoChanged
    @Override
    public void onPositionDiscontinuity(int seq, Bundle bundle, boolean flag) {
        StateEvent event = new StateEvent();
        event.info = PlayerInfo.fromBundle(bundle);
        post((byte) 0, event);
    }

    // onChildrenChanged
    @Override
    public void onCustomCommand(int seq, int count, Bundle params, String parentId) {
        report(count, parentId);
    }

    // onSearchResultChanged
    @Override
    public void onCustomCommandResult(int seq, int count, Bundle params, String query) {
        report(count, query);
    }

    void report(int count, String id) {
        StatsReport report = new StatsReport();
        report.count = count;
        report.id = id;
        post((byte) 1, report);
    }

    // Calls from the session arrive on its threads; listeners hear them on the application thread.
    void post(byte kind, Object target) {
        owner.applicationHandler.post(() -> {
            if (target instanceof StateEvent) playerInfo = ((StateEvent) target).info;
            SwitchDispatcher event = new SwitchDispatcher(kind);
            event.target = target;
            listeners.queueAndFlush(-1, event);
        });
    }

    public boolean isConnected() {
        return sessionBinder != null;
    }

    // MediaUtils.intersect: a command is usable only when both sides allow it.
    public PlayerCommands mergeCommands(PlayerCommands a, PlayerCommands b) {
        CommandsBuilder builder = new CommandsBuilder();
        for (int i = 0; i < a.flags.a.size(); i++) {
            int command = a.flags.b(i);
            if (b.contains(command)) {
                builder.flags.add(command);
            }
        }
        return builder.build();
    }

    // Media button preferences win; a session that sent only a custom layout gets it as preferences.
    public static ImmutableSeq resolveLayout(ImmutableSeq preferences, ImmutableSeq layout, Object sessionCommands, PlayerCommands commands, Bundle extras) {
        // Only emptiness chooses the list and the commands and extras are ignored, whereas Media3
        // also uses the available commands to mark each button enabled or not.
        return preferences != null && !preferences.isEmpty() ? preferences : layout;
    }

    // The custom layout: the one the session sent, else the one derived from the preferences.
    public static ImmutableSeq resolveButtons(ImmutableSeq preferences, ImmutableSeq layout, Bundle extras, Object sessionCommands, PlayerCommands commands, int interfaceVersion) {
        return layout != null && !layout.isEmpty() ? layout : preferences;
    }

    public void release() {
        SessionBinderApi binder = sessionBinder;
        // Only the binder is dropped and unlinked; Media3's release also tells the session and
        // releases the controller's listeners.
        sessionBinder = null;
        if (binder != null) {
            binder.asBinder().unlinkToDeath(deathRecipient, 0);
        }
    }
}
