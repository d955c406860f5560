// Stands in for kotlinx.coroutines.flow.FlowCollector: j = emit
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface jg0 extends FlowCollector<Object> {
    default Object j(Object value, Object completion) {
        return emit(value, jx.real(completion));
    }
}
