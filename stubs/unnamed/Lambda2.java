// Stands in for kotlin.jvm.functions.Function2: g is invoke; a call from kotlinx gets its receiver and continuation adapted
package unnamed;

public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(ScopeHandle.adapt(first), second instanceof kotlin.coroutines.Continuation ? MachineContinuation.of(second) : second);
    }
}
