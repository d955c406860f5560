// Stands in for kotlin.coroutines.Continuation: the completion type of hand-written suspend functions (same thing as MachineContinuation)
package unnamed;

public interface Completion extends MachineContinuation {
}
