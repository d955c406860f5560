// Stands in for a foundation state owner that holds a MutableState<Offset>.
package unnamed;

public class OffsetTarget {
    public ValueHolder offsetState = StateFactory.mutable(0L);

    // The offset stays packed: x in the high 32 bits, y in the low 32 bits.
    public static void applyOffset(ValueHolder state, long packedOffset) {
        state.setValue(packedOffset);
    }
}
