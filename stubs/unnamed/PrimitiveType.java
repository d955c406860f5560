// Stands in for kotlinx.serialization PrimitiveKind (its nine objects)
package unnamed;

public final class PrimitiveType extends OptionBase {
    public static final PrimitiveType BOOLEAN = new PrimitiveType("BOOLEAN");
    public static final PrimitiveType BYTE = new PrimitiveType("BYTE");
    public static final PrimitiveType CHAR = new PrimitiveType("CHAR");
    public static final PrimitiveType SHORT = new PrimitiveType("SHORT");
    public static final PrimitiveType INT = new PrimitiveType("INT");
    public static final PrimitiveType LONG = new PrimitiveType("LONG");
    public static final PrimitiveType FLOAT = new PrimitiveType("FLOAT");
    public static final PrimitiveType DOUBLE = new PrimitiveType("DOUBLE");
    public static final PrimitiveType STRING = new PrimitiveType("STRING");
    public final String name;

    private PrimitiveType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
