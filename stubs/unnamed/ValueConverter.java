// Stands in for animation-core's TwoWayConverter (kind 0) and its two directions: 1 value to vector, 2 vector to value.
package unnamed;

public final class ValueConverter {
    public static final ValueConverter FLOAT = new ValueConverter((byte) 0);
    public final byte kind;
    public ValueConverter toVector, fromVector;

    public ValueConverter(byte kind) {
        this.kind = kind;
        if (kind == 0) {
            toVector = new ValueConverter((byte) 1);
            fromVector = new ValueConverter((byte) 2);
        }
    }

    public Object convert(Object value) {
        switch (kind) {
            case 1: return new ValueVector(((Number) value).floatValue());
            case 2: return ((ValueVector) value).values[0];
            default: throw new IllegalStateException("a two-way converter converts through toVector/fromVector");
        }
    }
}
