// Stands in for the Media3 ListenerSet.queueEvent lambda: delivers one event to a snapshot of the listeners.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventTask implements Runnable {
    public final byte kind;
    public CopyOnWriteArraySet listeners;
    public int eventId;
    public ListenerEvent event;

    public EventTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object o : listeners) {
            ListenerHolder holder = (ListenerHolder) o;
            if (holder.released) {
                continue;
            }
            // -1 means an event that is not reported in the iteration flags.
            if (eventId != -1) {
                holder.flagsBuilder.add(eventId);
            }
            holder.pendingIterationEvent = true;
            event.notifyListener(holder.listener);
        }
    }
}
