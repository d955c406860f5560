// Stands in for kotlin.jvm.functions.Function2 as compiled composable lambdas and Updater blocks implement it.
package unnamed;

public interface CoroutineScopeFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
