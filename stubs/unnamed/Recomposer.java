// Stands in for Compose runtime Recomposer: the state RecomposerRunner reads and writes under stateLock.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Recomposer {
    public enum State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    public static final MutableStateFlow<PersistentOrderedSet> _runningRecomposers = StateFlowKt.MutableStateFlow(PersistentOrderedSet.EMPTY);

    public final Object stateLock = new Object();
    public Throwable closeCause;
    public final MutableStateFlow<State> _state = StateFlowKt.MutableStateFlow(State.Inactive);
    public Job runnerJob;
    public final Object recomposerInfo = new Object();
    public final List<Composition> knownCompositions = new ArrayList<>();
    public final List<Set<?>> snapshotInvalidations = new ArrayList<>();

    // The continuation of a runner waiting for work; none waits here, as no frame loop runs.
    public Object deriveStateLocked() {
        // Never updates _state; Compose's version recomputes it from the pending work first.
        return null;
    }

    public void recordAppliedChanges(Set<?> changed) {
        synchronized (stateLock) {
            snapshotInvalidations.add(changed);
        }
    }

    /** A composition the recomposer knows: its slots and the scopes marked for recomposition. */
    public static final class Composition {
        public final SlotTable slotTable = new SlotTable();
        public final List<RecomposeScopeImpl> invalid = new ArrayList<>();

        /**
         * Always null here; Compose's invalidate returns an InvalidationResult such as SCHEDULED
         * or IGNORED.
         */
        public Object invalidate(RecomposeScopeImpl scope, Object instance) {
            invalid.add(scope);
            return null;
        }
    }

    public static final class SlotTable {
        public Object[] slots = new Object[0];
    }
}
