// Stands in for compose-runtime Anchor: a scope's place in the slot table.
package unnamed;

public final class SlotAnchor {
    public boolean valid = true;

    public boolean isValid() {
        return valid;
    }
}
