// Stands in for Compose Snapshot's global apply observers (lock and list).
package unnamed;

import java.util.List;

public final class GlobalRegistry {
    public static final Object LOCK = new Object();
    public static List callbacks = List.of();
}
