// Stands in for kotlin.jvm.functions.Function1: b is invoke (for suspend blocks, the continuation)
package unnamed;

public interface Lambda1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value instanceof kotlin.coroutines.Continuation ? MachineContinuation.of(value) : value);
    }
}
