// Stands in for the Set arguments of Guava's Sets.union.
package unnamed;

public interface SetSource extends java.util.Set<Object> {
}
