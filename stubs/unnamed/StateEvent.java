// Stands in for a playback state event passed to PlaybackListener.
package unnamed;

public class StateEvent {
}
