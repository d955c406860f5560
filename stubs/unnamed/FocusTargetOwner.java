// Stands in for the holder of a Compose FocusTargetNode (receiver of its focusState reference)
package unnamed;

public final class FocusTargetOwner {
    public FocusTargetNode target;
}
