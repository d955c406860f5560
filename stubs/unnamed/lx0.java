// Stands in for kotlin.jvm.internal.Intrinsics: g = areEqual, F = throwUninitializedPropertyAccessException
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class lx0 {
    public static boolean g(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void F(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
