// Stands in for a playback state event passed to PlaybackListener: the player's new state.
package unnamed;

public class StateEvent {
    public PlayerInfo info;
}
