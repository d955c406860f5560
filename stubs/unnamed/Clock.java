// Stands in for kotlin Function0 as used for clocks and small tasks: call() is the body, now() reads it as a time.
package unnamed;

public interface Clock {
    Object call();

    default Object now() {
        return call();
    }
}
