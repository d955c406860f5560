// Stands in for a kotlinx flow combine lambda.
package unnamed;

public interface PairCombiner {
    Object combine(Object key, Object values);
}
