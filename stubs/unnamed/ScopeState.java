// Stands in for foundation MutableInteractionSource; Views track their own press state.
package unnamed;

public final class ScopeState {
}
