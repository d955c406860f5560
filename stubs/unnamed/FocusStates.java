// Stands in for foundation collectIsFocusedAsState.
package unnamed;

public final class FocusStates {
    public static ValueHolder collectIsFocused(InteractionEvents source, Composer composer, int changed) {
        return source.focused;
    }
}
