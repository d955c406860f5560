// Stands in for Arrangement.SpacedAligned: radius is the space in dp, shape the alignment, elevation the spacing.
package unnamed;

public final class CardStyle {
    public float radius;
    public Assertions shape;
    public float elevation;
}
