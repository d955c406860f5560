// Stands in for Guava UnmodifiableListIterator (PlayerWrapper keeps an unused reference).
package unnamed;

public class SequenceIterator {
}
