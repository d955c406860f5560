// Stands in for Alignment.Vertical/Horizontal: a View gravity.
package unnamed;

public final class AlignmentValue {
    public final int gravity;

    public AlignmentValue(int gravity) {
        this.gravity = gravity;
    }
}
