// Stands in for Media3 MediaControllerImplBase (the state a connection result fills in).
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

public class ControllerCore {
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
        return preferences != null && !preferences.isEmpty() ? preferences : layout;
    }

    // The custom layout: the one the session sent, else the one derived from the preferences.
    public static ImmutableSeq resolveButtons(ImmutableSeq preferences, ImmutableSeq layout, Bundle extras, Object sessionCommands, PlayerCommands commands, int interfaceVersion) {
        return layout != null && !layout.isEmpty() ? layout : preferences;
    }

    public void release() {
        SessionBinderApi binder = sessionBinder;
        sessionBinder = null;
        if (binder != null) {
            binder.asBinder().unlinkToDeath(deathRecipient, 0);
        }
    }
}
