/*
 * Function object whose invoke behaviour is chosen by the kind byte and which acts on the receiver
 * held by its base class. Kind 0 reacts to a change in a CompositeSubscription's active state: it
 * notifies the listener, launches a job and acquires a handle when becoming active or releases the
 * handle when not, invalidates the node and swaps the tracked interaction. Kind 1 reports whether
 * an ItemTable entry is present and enabled and records it on a PlaylistUpdater. Any other kind
 * moves one string in an OrderedStore's list to another's position.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class CallbackDispatcher extends FunctionReferenceBase implements TwoArgFunction {
    /**
     * Values other than 0 and 1 fall to the reorder branch.
     */
    public final byte kind;

    public CallbackDispatcher(int count, Object receiver, Class ownerClass, String name, String signature, int flags, byte kind) {
        super(count, receiver, ownerClass, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        boolean result = false;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (kind) {
            case 0: {
                ActiveState currentState = (ActiveState) obj;
                ActiveState newState = (ActiveState) obj2;
                CompositeSubscription compositeSubscription = (CompositeSubscription) target;
                // Nothing happens while the subscription is disabled or when the active flag is
                // the same in both states.
                if (compositeSubscription.enabled) {
                    boolean active = newState.isActive();
                    if (active != currentState.isActive()) {
                        ActiveListener listener = compositeSubscription.activeListener;
                        if (listener != null) {
                            listener.onActiveChanged(active);
                        }
                        if (active) {
                            LaunchScope scope = compositeSubscription.coroutineScope();
                            CoroutineDispatcherFlow.launch(scope, null, new NodeJob(compositeSubscription, null, (byte) 2), 1);
                            // Empty holder that the traversal fills; whatever handle it holds
                            // afterwards, possibly none, is acquired and stored.
                            ValueRef localRefHolder = new ValueRef((byte) 0);
                            FaceWindow faceWindow = new FaceWindow((byte) 10);
                            faceWindow.ref = localRefHolder;
                            faceWindow.node = compositeSubscription;
                            VarHandle.storeStoreFence();
                            NodeTraversal.traverse(compositeSubscription, faceWindow);
                            Handle handle = (Handle) localRefHolder.value;
                            if (handle != null) {
                                handle.acquire();
                            }
                            compositeSubscription.handle = handle;
                        } else {
                            // Leaving the active state releases any held handle and clears it,
                            // pairing with the acquire above.
                            Handle current = compositeSubscription.handle;
                            if (current != null) {
                                current.release();
                            }
                            compositeSubscription.handle = null;
                        }
                        // Invalidation runs for both directions of the change, after the handle is
                        // updated.
                        NodeInvalidation.invalidate(compositeSubscription);
                        InteractionSink sink = compositeSubscription.interactionSink;
                        if (sink != null) {
                            NoOpListener noOpListener = compositeSubscription.activeInteraction;
                            // On becoming active, an interaction still open is first ended with a
                            // ListenerRelease, then a fresh NoOpListener is emitted and
                            // remembered; on becoming inactive only the open one is released, so
                            // at most one started interaction is tracked.
                            if (active) {
                                if (noOpListener != null) {
                                    compositeSubscription.emit(sink, new ListenerRelease(noOpListener));
                                    compositeSubscription.activeInteraction = null;
                                }
                                NoOpListener noOpListener2 = new NoOpListener();
                                compositeSubscription.emit(sink, noOpListener2);
                                compositeSubscription.activeInteraction = noOpListener2;
                            } else if (noOpListener != null) {
                                compositeSubscription.emit(sink, new ListenerRelease(noOpListener));
                                compositeSubscription.activeInteraction = null;
                            }
                        }
                    }
                }
                return unit;
            }
            case 1: {
                ItemTable source = (ItemTable) obj;
                // True only if that index is not missing and its entry is enabled; the result is
                // also kept on the updater before being returned boxed.
                int index = ((Number) obj2).intValue();
                source.getClass();
                PlaylistUpdater playlistUpdater = (PlaylistUpdater) target;
                playlistUpdater.getClass();
                if (!source.isMissing(index) && source.get(index).isEnabled()) {
                    result = true;
                }
                playlistUpdater.lastResult = result;
                return Boolean.valueOf(result);
            }
            default: {
                String key = (String) obj;
                String value = (String) obj2;
                key.getClass();
                value.getClass();
                OrderedStore store = (OrderedStore) target;
                store.getClass();
                MutableValue order = store.order;
                List<String> list = (List) order.getValue();
                list.getClass();
                // Removes key's element and reinserts it at value's former index in a copy.
                // Example: [a, b, c] with key a and value c gives from 0, to 2, and the copy
                // becomes [b, c, a].
                int from = list.indexOf(key);
                int to = list.indexOf(value);
                if (from >= 0 && to >= 0 && from != to) {
                    ArrayList arrayList = new ArrayList(list);
                    arrayList.add(to, arrayList.remove(from));
                    list = arrayList;
                }
                // Runs whether or not the order changed; when either string is absent or both are
                // the same, the unchanged list is passed on.
                order.update(null, list);
                return unit;
            }
        }
    }
}
