// Stands in for static helpers: the back dispatcher's register, and Compose's snapshot lock, validateOpen and optimisticMerges.
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class Registry {
    public static final Object LOCK = new Object();

    public static void register(List callbacks, CallbackRegistration registration) {
        callbacks.add(registration);
    }

    /** validateOpen: the plain snapshot stand-in keeps no open-set, so every snapshot counts as open. */
    public static void register(Object snapshot) {
    }

    /** optimisticMerges: null means no merged records are offered, and conflicts are resolved on apply. */
    public static HashMap createMap(long id, Object snapshot, Object invalid) {
        return null;
    }
}
