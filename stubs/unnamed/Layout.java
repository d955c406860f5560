// Stands in for foundation-layout rowMeasurePolicy: arrangement (spacedBy gives the gap) and vertical alignment.
package unnamed;

public final class Layout {
    public static RowPolicy policy(Object arrangement, AlignmentValue alignment, Composer composer, int changed) {
        RowPolicy policy = new RowPolicy();
        policy.gravity = alignment != null ? alignment.gravity : 0;
        if (arrangement instanceof CardStyle) policy.spacing = ((CardStyle) arrangement).radius;
        return policy;
    }
}
