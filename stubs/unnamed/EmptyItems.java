// Stands in for Kotlin's EmptyList (emptyList()).
package unnamed;

import java.util.List;

public final class EmptyItems {
    public static final List LIST = List.of();
}
