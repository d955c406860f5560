// Stands in for kotlin.Unit as the state machines name it (a = INSTANCE)
package unnamed;

public final class n33 {
    public static final n33 a = new n33();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
