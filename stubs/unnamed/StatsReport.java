// Stands in for a playback statistics report passed to PlaybackListener.
package unnamed;

public class StatsReport {
    public int count;
}
