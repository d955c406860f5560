// Stands in for Guava's Predicate.
package unnamed;

public interface ElementFilter {
    boolean apply(Object element);
}
