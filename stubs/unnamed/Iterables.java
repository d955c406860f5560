// Stands in for the NoSuchElementException thrower of Guava's iterators
package unnamed;

import java.util.NoSuchElementException;

public final class Iterables {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
