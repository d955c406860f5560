// Stands in for kotlinx.coroutines.CoroutineScope (the real interface does the work)
package unnamed;

public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
