// Stands in for the Runnable a kotlinx.coroutines Delay runs on timeout.
package unnamed;

public interface TimeoutTask extends Runnable {
}
