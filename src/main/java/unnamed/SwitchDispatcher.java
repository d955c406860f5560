/*
 * One class implements many single-method callback interfaces; an instance is made for a given
 * kind and used through the interface whose method matches it, with target cast to the type that
 * method needs. applyTo, notifyListener, notifyClient, handle and onSample branch on kind, while
 * the other methods ignore it and cast target to one fixed type. A mismatch of kind, interface and
 * target type fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.PendingIntent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

/** Shared implementation of several callbacks; {@link #kind} selects the behaviour and {@link #target} holds its data. */
public final class SwitchDispatcher implements ControllerTask, ListenerEvent, TrackEntryFactory, ContextOwner, PairCombiner, TimeToPosition, ClientNotifier, SessionPlayerConsumer, FutureListener, SessionCommandHandler {
    /**
     * Set after construction; its expected type depends on kind and on which method is called.
     */
    public Object target;
    public final byte kind;

    public SwitchDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void applyTo(ControllerCore controller) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 9 applies a connection result: it copies the session state into the controller,
            // links to the binder's death and then reports success or failure to the owner.
            case 9: {
                ConnectionResult result = (ConnectionResult) target;
                SessionBinderApi binder = result.sessionBinder;
                SessionToken token = controller.token;
                ControllerOwner owner = controller.owner;
                // A second result after a binder is already set is refused and reported as a
                // failed connection, leaving the first state in place.
                if (controller.sessionBinder != null) {
                    Logger.warn("MCImplBase",
                            "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    owner.onConnectionFailed();
                } else {
                    ArraySeq buttons = result.commandButtons;
                    Bundle extras = result.extras;
                    controller.sessionBinder = binder;
                    controller.playerInfo = result.playerInfo;
                    controller.sessionActivity = result.sessionActivity;
                    controller.sessionCommands = result.sessionCommands;
                    controller.sessionPlayerCommands = result.sessionPlayerCommands;
                    controller.playerCommands = result.playerCommands;
                    // Merged commands are computed before the layout is resolved because both
                    // resolve calls take them; resolvedButtons in turn depends on resolvedLayout.
                    PlayerCommands merged = controller.mergeCommands(controller.sessionPlayerCommands, controller.playerCommands);
                    controller.mergedCommands = merged;
                    ImmutableSeq layout = result.buttonLayout;
                    controller.buttonLayout = layout;
                    controller.buttonPreferences = result.buttonPreferences;
                    controller.resolvedLayout = ControllerCore.resolveLayout(
                            controller.buttonPreferences, layout, controller.sessionCommands, merged, extras);
                    controller.resolvedButtons = ControllerCore.resolveButtons(
                            controller.resolvedLayout, controller.buttonLayout, result.extras,
                            controller.sessionCommands, controller.mergedCommands, result.interfaceVersion);
                    // Collects the buttons whose request has code 0, keyed by the request's
                    // action.
                    MapBuilder commandMap = new MapBuilder(4);
                    for (int i = 0; i < buttons.size; i++) {
                        ButtonEntry button = (ButtonEntry) buttons.get(i);
                        ActionRequest request = button.request;
                        if (request != null && request.code == 0) {
                            commandMap.put(request.action, button);
                        }
                    }
                    commandMap.build(true);
                    MediaSession.Token platformToken = result.platformToken;
                    // Falls back to the token's own platform token; when neither exists, no
                    // platform MediaController is created.
                    if (platformToken == null) {
                        platformToken = token.impl.getPlatformToken();
                    }
                    if (platformToken != null) {
                        controller.platformController = new MediaController(controller.context, platformToken);
                    }
                    // If the binder is already gone, linkToDeath throws and the connection fails
                    // before connectedToken is set or onConnected is called.
                    try {
                        binder.asBinder().linkToDeath(controller.deathRecipient, 0);
                    } catch (RemoteException e) {
                        owner.onConnectionFailed();
                        return;
                    }
                    controller.connectedToken = new SessionToken(token.impl.getUid(), result.libraryVersion,
                            result.interfaceVersion, token.impl.getPackageName(), result.sessionBinder,
                            result.sessionExtras, platformToken, result.options);
                    controller.connectionExtras = extras;
                    owner.onConnected();
                }
                return;
            }
            // Kind 10 accepts a snapshot only while connected with no pending updates, and only if
            // it is newer than the current one and PositionChecks.matches it; otherwise it is
            // dropped.
            case 10: {
                PositionSnapshot snapshot = (PositionSnapshot) target;
                if (controller.isConnected() && controller.pendingUpdates.isEmpty()) {
                    PositionSnapshot current = controller.playerInfo.position;
                    if (current.eventTimeMs < snapshot.eventTimeMs && PositionChecks.matches(snapshot, current)) {
                        controller.playerInfo = controller.playerInfo.withPosition(snapshot);
                    }
                }
                return;
            }
            // Any other kind stores a new session activity intent when connected and different,
            // then checks that it runs on the owner's application looper and that a listener is
            // set.
            default: {
                PendingIntent intent = (PendingIntent) target;
                if (controller.isConnected() && !Objects.equals(controller.sessionActivity, intent)) {
                    controller.sessionActivity = intent;
                    ControllerOwner owner = controller.owner;
                    owner.getClass();
                    StateChecks.check(Looper.myLooper() == owner.applicationHandler.getLooper());
                    owner.listener.getClass();
                }
                return;
            }
        }
    }

    @Override
    public final void notifyListener(Object listener) {
        byte kind = this.kind;
        Object target = this.target;
        // Kind 1 delivers a stats report, any other kind a state event.
        switch (kind) {
            case 1: {
                StatsReport report = (StatsReport) target;
                ((PlaybackListener) listener).onStatsReport(report);
                return;
            }
            default: {
                StateEvent event = (StateEvent) target;
                ((PlaybackListener) listener).onStateEvent(event);
                return;
            }
        }
    }

    @Override
    public final ArraySeq createEntries(int rendererIndex, TrackGroupInfo group, int[] support) {
        SelectorParams params = (SelectorParams) this.target;
        SeqBuilder builder = ImmutableSeq.builder();
        for (int i = 0; i < group.length; i++) {
            int capability = support[i];
            TrackEntry entry = new TrackEntry(rendererIndex, group, i);
            // Stored as 1 or 0, with params.allowExceeding passed to the capability check.
            entry.supported = CapabilityChecks.isFormatSupported(capability, params.allowExceeding) ? 1 : 0;
            FormatInfo format = entry.format;
            int width = format.width;
            // Pixel count stays -1 unless both width and height are known; for example 1920 by
            // 1080 gives 2073600.
            int pixels = -1;
            if (width != -1) {
                int height = format.height;
                if (height != -1) {
                    pixels = width * height;
                }
            }
            entry.pixelCount = pixels;
            builder.add(entry);
        }
        return builder.build();
    }

    @Override
    public final Object combine(Object key, Object values) {
        // Wraps the key with the scope's context in a KeyedItems and combines it with the list of
        // values.
        FlowScope scope = (FlowScope) this.target;
        List list = (List) values;
        ScopeContext context = scope.context;
        KeyedItems items = new KeyedItems();
        items.scope = context;
        items.key = key;
        return CoroutineDispatcherFlow.combineWith(items, list);
    }

    @Override
    public final long toPosition(long time) {
        SampleTimeline timeline = (SampleTimeline) this.target;
        // Multiplies by sampleRate, divides by 1000000, then clamps to 0..sampleCount-1. Example:
        // time 2000000 with sampleRate 44100 gives 88200, which becomes 999 if sampleCount is
        // 1000.
        return HandlerUtils.clamp(time * timeline.sampleRate / 1000000L, 0L, timeline.sampleCount - 1L);
    }

    /**
     * Passes only the endpoint to the target consumer; the client is not used.
     */
    @Override
    public final void consume(SessionEndpoint endpoint, ClientInfo client) {
        ((ValueConsumer) target).accept(endpoint);
    }

    @Override
    public final void notifyClient(ClientCallback callback, int sequence) throws RemoteException {
        byte kind = this.kind;
        Object target = this.target;
        // Kind 12 sends an action request, any other kind sends a layout sequence, both tagged
        // with the given sequence number.
        switch (kind) {
            case 12: {
                ActionRequest request = (ActionRequest) target;
                callback.sendCommand(sequence, request);
                return;
            }
            default:
                callback.sendLayout(sequence, (ImmutableSeq) target);
                return;
        }
    }

    @Override
    public final void onResult(Object receiver, ResultFuture future) {
        RequestData data = (RequestData) this.target;
        ((RequestTarget) receiver).submit(data, new ResultWrapper(future));
    }

    @Override
    public final Object handle(SessionCore session, ClientInfo client, int sequence) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 14:
                return session.addItem(client, (MediaItemInfo) target);
            // Kind 15 runs the consumer against the session endpoint and sends a result with code
            // 0, unless the session is released; either way it returns DoneFuture.SUCCESS.
            case 15: {
                SessionPlayerConsumer consumer = (SessionPlayerConsumer) target;
                DoneFuture result;
                if (session.isReleased()) {
                    result = DoneFuture.SUCCESS;
                } else {
                    session.beforeCommand();
                    consumer.consume(session.endpoint, client);
                    SessionStub.sendResult(session, client, sequence, new CommandResult(0));
                    result = DoneFuture.SUCCESS;
                }
                return result;
            }
            default:
                // Any other kind sets the session's items to a sequence holding only the target
                // item.
                return session.setItems(client, ImmutableSeq.singleton((MediaItemInfo) target), -1);
        }
    }

    @Override
    public final ExecutionContext getContext() {
        // The ScopeContext's delegate must be a ContextOwner; the context is read from it.
        return ((ContextOwner) ((ScopeContext) target).delegate).getContext();
    }

    public final void onSample(long time, ScratchBuffer buffer) {
        byte kind = this.kind;
        Object target = this.target;
        // Kinds 6 and 22 pass samples to the outputs of a SampleReader or CaptionReader through
        // consumeSamples; any other kind uses consumeAllSamples on a CaptionReader's outputs.
        switch (kind) {
            case 6:
                SharedHelpers.consumeSamples(time, buffer, ((SampleReader) target).outputs);
                return;
            case 22:
                SharedHelpers.consumeSamples(time, buffer, ((CaptionReader) target).outputs);
                return;
            default:
                SharedHelpers.consumeAllSamples(time, buffer, ((CaptionReader) target).outputs);
                return;
        }
    }

    public final void register() {
        TwoArgFunction callback = (TwoArgFunction) this.target;
        // The read of callbacks and the assignment of the ListOps.plus result happen under one
        // lock, so concurrent registrations do not lose each other's update.
        synchronized (GlobalRegistry.LOCK) {
            GlobalRegistry.callbacks = ListOps.plus(GlobalRegistry.callbacks, callback);
        }
    }
}
