// Stands in for Compose FocusEventModifierNode
package unnamed;

public interface FocusEventNode {
    void onFocusEvent(FocusStateKind state);
}
