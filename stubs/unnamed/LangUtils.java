// Stands in for CoroutineContext.plus and kotlin.jvm.internal.Intrinsics.areEqual.
package unnamed;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

public final class LangUtils {
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
