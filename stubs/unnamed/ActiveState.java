// Stands in for Compose FocusState (isFocused)
package unnamed;

public interface ActiveState {
    boolean isActive();
}
