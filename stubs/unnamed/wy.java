// Stands in for kotlinx.coroutines.CoroutineScope: g is coroutineContext, wrapped so that o(key) = get(key)
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public interface wy extends CoroutineScope {
    default hb0 g() {
        return new hb0(getCoroutineContext());
    }

    /** A receiver handed in by kotlinx, as the state machines cast it: wy for a scope, jg0 for a flow collector. */
    static Object adapt(Object receiver) {
        if (receiver instanceof CoroutineScope && !(receiver instanceof wy)) {
            CoroutineScope scope = (CoroutineScope) receiver;
            return (wy) scope::getCoroutineContext;
        }
        if (receiver instanceof FlowCollector && !(receiver instanceof jg0)) {
            FlowCollector<Object> collector = (FlowCollector<Object>) receiver;
            return (jg0) collector::emit;
        }
        return receiver;
    }
}
