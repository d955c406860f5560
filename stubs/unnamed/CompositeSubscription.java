// Stands in for Compose foundation FocusableNode: its callback, pin handle and focus interactions
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CompositeSubscription extends ModifierNode {
    public boolean enabled = true;
    public ActiveListener activeListener;
    public Handle handle;
    // what LocalPinnableContainer would provide
    public Handle pinnableContainer;
    public InteractionSink interactionSink;
    public NoOpListener activeInteraction;
    private LaunchScope scope;

    // the node's scope runs on the caller's (UI) thread, as Compose's does
    public LaunchScope coroutineScope() {
        if (scope == null) {
            // Nothing cancels this job here; Compose cancels a node's scope when the node
            // detaches.
            CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getUnconfined());
            scope = () -> context;
        }
        return scope;
    }

    public void emit(InteractionSink sink, Object interaction) {
        sink.tryEmit(interaction);
    }
}
