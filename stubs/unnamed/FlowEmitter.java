// Stands in for kotlinx.coroutines.flow.FlowCollector: j = emit
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface FlowEmitter extends FlowCollector<Object> {
    default Object j(Object value, Object completion) {
        return emit(value, MachineContinuation.real(completion));
    }
}
