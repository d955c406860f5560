// Stands in for a listener of playback statistics and state events.
package unnamed;

public interface PlaybackListener {
    void onStatsReport(StatsReport report);

    void onStateEvent(StateEvent event);
}
