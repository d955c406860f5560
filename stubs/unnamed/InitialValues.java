// Stands in for an "empty" placeholder value that a state starts from.
package unnamed;

public final class InitialValues {
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "EMPTY";
        }
    };
}
