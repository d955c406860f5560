// Stands in for ExoPlayer's AnalyticsCollector (a lazy field of PlayerState; no caller reads it).
package unnamed;

public class AnalyticsCollector {
}
