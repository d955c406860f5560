// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda: p = create(completion, value), r = invokeSuspend
package unnamed;

public abstract class SuspendLambda extends ContinuationImpl {
    /**
     * Arity is dropped; the real SuspendLambda keeps it.
     */
    public SuspendLambda(int arity, MachineContinuation completion) {
        super(completion);
    }

    public abstract MachineContinuation p(MachineContinuation completion, Object value);

    public abstract Object r(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return r(result);
    }
}
