// Stands in for kotlin.io.CloseableKt: j = closeFinally
package unnamed;

import java.io.Closeable;

public final class ve {
    public static void j(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
