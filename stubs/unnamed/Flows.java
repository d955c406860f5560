// Stands in for kotlinx.coroutines.flow.MutableStateFlow(value).
package unnamed;

public final class Flows {
    public static MutableFlow mutableFlowOf(Object value) {
        return new MutableFlow(value);
    }
}
