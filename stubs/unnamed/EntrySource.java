// Stands in for androidx.lifecycle.SavedStateHandle: state.entry is its saved-state provider.
package unnamed;

public final class EntrySource {
    public static final class State {
        public RegistryEntry entry;
    }

    public final State state = new State();
}
