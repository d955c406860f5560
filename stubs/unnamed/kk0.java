// Stands in for kotlin.jvm.functions.Function2: g is invoke; a call from kotlinx gets its receiver and continuation adapted
package unnamed;

public interface kk0 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(wy.adapt(first), second instanceof kotlin.coroutines.Continuation ? jx.of(second) : second);
    }
}
