// Stands in for Compose FocusTargetNode
package unnamed;

public class FocusTargetNode extends ModifierNode {
    public FocusStateKind focusState = FocusStateKind.Inactive;

    public FocusTargetNode() {
        kindSet = 0x400;
    }

    // the bound getter behind the focusState reference
    public static FocusStateKind resolveState(FocusTargetNode target) {
        return target.getFocusState();
    }

    public FocusStateKind getFocusState() {
        return focusState;
    }

    // focus properties are fixed here, so a re-read cannot take focus away
    public void invalidateFocus() {
    }
}
