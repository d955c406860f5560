// Stands in for Compose FocusInvalidationManager: the nodes waiting for a focus pass
package unnamed;

public final class FocusInvalidationManager {
    public final ObjectScatterSet focusTargetNodes = new ObjectScatterSet();
    public final ObjectScatterSet focusEventNodes = new ObjectScatterSet();
    public final FocusOwnerImpl focusOwner;
    public boolean isInvalidationScheduled;

    public FocusInvalidationManager(FocusOwnerImpl focusOwner) {
        this.focusOwner = focusOwner;
    }
}
