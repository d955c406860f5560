// Stands in for kotlin's EmptyList as the source-information location list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NoLocations {
    public static final List<SourceLocation> INSTANCE = Collections.emptyList();
}
