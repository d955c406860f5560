// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda: p = create(completion, value), r = invokeSuspend
package unnamed;

public abstract class us2 extends ContinuationImpl {
    public us2(int arity, jx completion) {
        super(completion);
    }

    public abstract jx p(jx completion, Object value);

    public abstract Object r(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return r(result);
    }
}
