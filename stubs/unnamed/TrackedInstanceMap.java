// Stands in for the MutableObjectIntMap of instances a scope read.
package unnamed;

public final class TrackedInstanceMap extends java.util.HashMap<Object, Integer> {
}
