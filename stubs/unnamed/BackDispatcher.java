// Stands in for androidx.activity.OnBackPressedDispatcher.
package unnamed;

public final class BackDispatcher {
    public final LazyValue stateLazy = new LazyValue(DispatcherState::new);
}
