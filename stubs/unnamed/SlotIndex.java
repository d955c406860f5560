// Stands in for compose-runtime's source-information parameter slot.
package unnamed;

public final class SlotIndex {
    public final int index;

    public SlotIndex(int index) { this.index = index; }
}
