// Stands in for the onFocusChanged callback of Compose foundation's FocusableNode
package unnamed;

public interface ActiveListener {
    void onActiveChanged(boolean active);
}
