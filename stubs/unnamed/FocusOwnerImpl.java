// Stands in for Compose FocusOwnerImpl: root target and the active one
package unnamed;

public final class FocusOwnerImpl {
    public final FocusTargetNode rootFocusNode = new FocusTargetNode();
    public FocusTargetNode activeFocusTarget;

    public FocusTargetNode getActiveFocusTarget() {
        return activeFocusTarget;
    }

    public void resetFocus() {
        activeFocusTarget = null;
        rootFocusNode.focusState = FocusStateKind.Inactive;
    }
}
