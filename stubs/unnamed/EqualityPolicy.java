// Stands in for compose-runtime SnapshotMutationPolicy.
package unnamed;

public interface EqualityPolicy {
    boolean equivalent(Object first, Object second);
}
