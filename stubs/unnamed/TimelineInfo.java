// Stands in for Media3 Timeline, reduced to the uids of its periods.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TimelineInfo {
    public static final EmptyTimelineInfo EMPTY = new EmptyTimelineInfo();
    public final List<Object> periodUids = new ArrayList<>();

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public int indexOf(Object uid) {
        return periodUids.indexOf(uid);
    }
}
