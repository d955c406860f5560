/*
 * Forwards each event to the dispatcher callback, then lets the event proceed.
 */
package unnamed;

public final class EventSink extends ModifierNode implements EventListener {
    public Callback dispatcher;

    @Override
    public void dispatch(Event event) {
        this.dispatcher.invoke(event);
        event.proceed();
    }
}
