// Stands in for kotlin Reflection.getOrCreateKotlinClass; forwards to kotlin.
package unnamed;

public final class ClassNames {
    public static kotlin.reflect.KClass of(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
