// Stands in for kotlinx CoroutineScope (its context).
package unnamed;

public interface ContextOwner {
    ExecutionContext getContext();
}
