// Stands in for compose-animation TwoWayConverter.
package unnamed;

public final class VectorConverter {
    public Object toVector;
    public Object fromVector;
}
