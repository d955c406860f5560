// Stands in for Guava ImmutableList's EMPTY_ITR.
package unnamed;

public final class ImmutableSequence {
    public static final SequenceIterator EMPTY_ITERATOR = new SequenceIterator();
}
