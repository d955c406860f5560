// Stands in for kotlin.io.CloseableKt.closeFinally: closes, keeping the first failure.
package unnamed;

import java.io.Closeable;

public final class CloseUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            // Kotlin rethrows this failure when cause is null.
            if (cause != null) cause.addSuppressed(closeFailure);
        }
    }
}
