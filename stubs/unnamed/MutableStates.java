// Stands in for MutableStateFlow(value) as the app container's state.
package unnamed;

public final class MutableStates {
    public static MutableFlow create(Object value) {
        return new MutableFlow(value);
    }
}
