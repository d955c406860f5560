// Stands in for androidx.activity.OnBackPressedDispatcher.
package unnamed;

public final class BackDispatcher {
    public final LazyHolder stateLazy = new LazyHolder(DispatcherState::new);
}
