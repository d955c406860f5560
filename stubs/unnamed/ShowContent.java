// Stands in for the host's composable content lambda (request, scope, onDismiss, composer, changed).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ShowContent {
    void h(ShowRequest request, ShowScope scope, Function0<Object> onDismiss, Composer composer, int changed);
}
