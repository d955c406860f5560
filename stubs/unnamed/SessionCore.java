// Stands in for Media3 MediaSessionImpl (the parts that session tasks call).
package unnamed;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SessionCore {
    public SessionEndpoint endpoint;
    public boolean released;

    // A handle whose target is gone resolves to null.
    public static Object resolve(HandleRef ref) {
        return ref == null ? null : ref.get();
    }

    public void dispatchTo(ClientInfo client, ListenerTarget listener) {
        listener.dispatch(client);
    }

    // dispatchRemoteControllerTaskWithoutReturn (AsyncCallTask)
    public void enqueue(ClientInfo client, ListenerTarget task) {
        dispatchTo(client, task);
    }

    // Default onAddMediaItems: the requested items are taken as they are.
    public Object addItem(ClientInfo client, MediaItemInfo item) {
        return CompletableFuture.completedFuture(List.of(item));
    }

    public Object setItems(ClientInfo client, ImmutableSeq items, int startIndex) {
        return CompletableFuture.completedFuture(items);
    }

    public boolean isReleased() {
        return released;
    }

    // The real one marks a player interaction as started; nothing here watches for it.
    public void beforeCommand() {
    }
}
