// Stands in for kotlinx.coroutines.CoroutineScope: g is coroutineContext, wrapped so that o(key) = get(key)
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public interface ScopeHandle extends CoroutineScope {
    default ContextHandle g() {
        return new ContextHandle(getCoroutineContext());
    }

    /** A receiver handed in by kotlinx, as the state machines cast it: ScopeHandle for a scope, FlowEmitter for a flow collector. */
    static Object adapt(Object receiver) {
        if (receiver instanceof CoroutineScope && !(receiver instanceof ScopeHandle)) {
            CoroutineScope scope = (CoroutineScope) receiver;
            return (ScopeHandle) scope::getCoroutineContext;
        }
        if (receiver instanceof FlowCollector && !(receiver instanceof FlowEmitter)) {
            FlowCollector<Object> collector = (FlowCollector<Object>) receiver;
            return (FlowEmitter) collector::emit;
        }
        return receiver;
    }
}
