// Stands in for compose-runtime mutableStateOf / derivedStateOf.
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.StateFlow;

public final class StateFactory {
    public static ValueHolder mutable(Object value) {
        return new ValueHolder(value);
    }

    public static ValueHolder derived(kotlin.jvm.functions.Function0<?> compute) {
        ValueHolder holder = new ValueHolder();
        holder.compute = compute;
        return holder;
    }

    /** collectAsState: a remembered state that follows the flow (its collector runs for as long as the flow lives). */
    public static ValueHolder collectAsState(StateFlow<?> flow, Composer composer) {
        boolean changed = composer.changed(flow);
        Object value = composer.rememberedValue();
        if (changed || value == Markers.EMPTY) {
            ValueHolder holder = new ValueHolder(flow.getValue());
            // compose-runtime collects in an effect cancelled when the composition leaves; this
            // collector runs in GlobalScope on the unconfined dispatcher instead.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                    (scope, cont) -> flow.collect((v, c) -> {
                        holder.setValue(v);
                        return kotlin.Unit.INSTANCE;
                    }, cont));
            value = holder;
            composer.updateRememberedValue(value);
        }
        return (ValueHolder) value;
    }
}
