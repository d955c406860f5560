// Stands in for foundation MutableInteractionSource; only focus is tracked, as a state.
package unnamed;

public final class InteractionEvents {
    public final ValueHolder focused = new ValueHolder(Boolean.FALSE);
}
