// Stands in for Guava's Multiset: a collection that counts equal elements.
package unnamed;

public interface ElementCountSource extends java.util.Collection<Object> {
    int count(Object element);
}
