// Stands in for compose-animation TwoWayConverter(convertToVector, convertFromVector).
package unnamed;

public final class Converters {
    public static Object create(ColorToVector toVector, VectorToColor fromVector) {
        VectorConverter converter = new VectorConverter();
        converter.toVector = toVector;
        converter.fromVector = fromVector;
        return converter;
    }
}
