// Stands in for Compose FocusStateImpl
package unnamed;

public enum FocusStateKind implements ActiveState {
    Active, ActiveParent, Captured, Inactive;

    @Override
    public boolean isActive() {
        return this == Active || this == Captured;
    }
}
