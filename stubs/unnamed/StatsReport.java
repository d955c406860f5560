// Stands in for a count report passed to PlaybackListener: a search's or a folder's item count (id = the query or the parent id).
package unnamed;

public class StatsReport {
    public int count;
    public String id;
}
