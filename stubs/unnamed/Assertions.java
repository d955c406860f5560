// Stands in for Kotlin's precondition throwers (require/check/checkNotNull, ConcurrentModificationException) and, as `new Assertions(kind)`, a merged alignment object
package unnamed;

import java.util.ConcurrentModificationException;

public final class Assertions {
    public final byte kind;

    public Assertions(byte kind) {
        this.kind = kind;
    }

    public static void fail() {
        throw new ConcurrentModificationException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requirementFailure(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNullValue(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateFailure(String message) {
        throw new IllegalStateException(message);
    }
}
