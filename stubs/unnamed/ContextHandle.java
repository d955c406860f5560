// Stands in for kotlin.coroutines.CoroutineContext (j = EmptyCoroutineContext); o(key) = get(key), a Job coming back as JobHandle
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class ContextHandle implements CoroutineContext {
    public static final ContextHandle j = new ContextHandle(EmptyCoroutineContext.INSTANCE);
    public final CoroutineContext context;

    public ContextHandle(CoroutineContext context) {
        this.context = context instanceof ContextHandle ? ((ContextHandle) context).context : context;
    }

    /**
     * Unlike CoroutineContext.get, a Job element comes back wrapped in a new JobHandle on every
     * call, so two lookups never give the same object.
     */
    public Object o(CoroutineContext.Key key) {
        Object element = context.get(key);
        return element instanceof Job ? new JobHandle((Job) element) : element;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other instanceof ContextHandle ? ((ContextHandle) other).context : other);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }
}
