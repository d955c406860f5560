// Stands in for the MutableScatterMap of derived states a scope read.
package unnamed;

public final class TrackedDependencyMap extends java.util.HashMap<Object, Object> {
}
