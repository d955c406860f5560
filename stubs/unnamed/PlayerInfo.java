// Stands in for Media3 session PlayerInfo: the player's state as a controller holds it, sent as a Bundle.
package unnamed;

import android.os.Bundle;

public class PlayerInfo {
    public PositionSnapshot position = new PositionSnapshot();
    public int playbackState = 1;
    public boolean playWhenReady;
    // The current item's media id and title; null when the player holds none.
    public String mediaId;
    public String title;
    public int[] commands = new int[0];
    public String error;

    public PlayerInfo withPosition(PositionSnapshot position) {
        PlayerInfo copy = fromBundle(toBundle());
        copy.position = position;
        return copy;
    }

    public boolean isCommandAvailable(int command) {
        for (int c : commands) if (c == command) return true;
        return false;
    }

    public Bundle toBundle() {
        // The position is left out of the Bundle, so fromBundle yields a fresh PositionSnapshot;
        // Media3's PlayerInfo bundles its position info too.
        Bundle b = new Bundle();
        b.putInt("state", playbackState);
        b.putBoolean("playWhenReady", playWhenReady);
        b.putString("mediaId", mediaId);
        b.putString("title", title);
        b.putIntArray("commands", commands);
        b.putString("error", error);
        return b;
    }

    public static PlayerInfo fromBundle(Bundle b) {
        PlayerInfo info = new PlayerInfo();
        info.playbackState = b.getInt("state", 1);
        info.playWhenReady = b.getBoolean("playWhenReady");
        info.mediaId = b.getString("mediaId");
        info.title = b.getString("title");
        int[] commands = b.getIntArray("commands");
        if (commands != null) info.commands = commands;
        info.error = b.getString("error");
        return info;
    }

    // What a session sends for its player's state snapshot.
    public static PlayerInfo of(PlayerStateSnapshot state) {
        PlayerInfo info = new PlayerInfo();
        PlayerStateBuilder v = state.values;
        info.playbackState = state.playbackState;
        info.playWhenReady = v.playWhenReady;
        int index = v.mediaItemIndex;
        if (index >= 0 && index < state.playlist.size() && state.playlist.get(index) instanceof SessionMediaItem) {
            SessionMediaItem item = (SessionMediaItem) state.playlist.get(index);
            info.mediaId = item.a;
            info.title = item.title;
        }
        FlagSet flags = state.commands.flags;
        info.commands = new int[flags.a.size()];
        for (int i = 0; i < info.commands.length; i++) info.commands[i] = flags.b(i);
        // Only the message is kept here; Media3 bundles the whole PlaybackException, including its
        // error code.
        info.error = state.playerError == null ? null : state.playerError.getMessage();
        return info;
    }

    @Override
    public String toString() {
        return "PlayerInfo{state=" + playbackState + ", playWhenReady=" + playWhenReady + ", " + mediaId + ", error=" + error + "}";
    }
}
