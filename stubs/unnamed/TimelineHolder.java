// Stands in for the timeline holder of PlayerState (no caller uses its members).
package unnamed;

public class TimelineHolder {
}
