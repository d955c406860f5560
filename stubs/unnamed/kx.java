// Stands in for kotlin.coroutines.Continuation: the completion type of hand-written suspend functions (same thing as jx)
package unnamed;

public interface kx extends jx {
}
