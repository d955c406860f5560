// Stands in for compose-ui's PointerEvent: its type and the pointer changes.
package unnamed;

import java.util.List;

public final class EventBatch {
    public int type;
    public List<Object> changes;
}
