// Stands in for kotlinx.coroutines.flow.StateFlow; built on the Compose state stand-in, so a composition that reads it recomposes on change.
package unnamed;

public class StateStream extends ValueHolder {
    public StateStream(Object value) {
        super(value);
    }
}
