/*
 * Collects listeners and delivers events to them on one owning thread through a two-stage queue.
 * queueEvent snapshots the current listeners into a task on pending. flushEvents moves pending
 * into queued and runs each task in order; a flush that finds queued already holding tasks leaves
 * the new ones for the loop that is draining it. When an iteration callback and a handler exist, a
 * flush also keeps one message 1 at the front of the handler's queue. release and removeListener
 * mark holders released and report any pending iteration through the callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher
{
    /**
     * Guards only the released flag shared with addListener; every other method relies on the
     * owning-thread check instead.
     */
    public final Object lock;
    public boolean released;
    public final Thread thread;
    public final boolean enforceThread;
    public final CopyOnWriteArraySet listeners;
    public final IterationCallback callback;
    /**
     * Tasks being run by the current flush; a task stays in it while it runs.
     */
    public final ArrayDeque queued;
    /**
     * Tasks queued since the last flush and not yet moved into queued.
     */
    public final ArrayDeque pending;
    public final HandlerWrapper handler;

    public ListenerDispatcher(final Looper looper, final HandlerFactory handlerFactory, final IterationCallback callback) {
        this(new CopyOnWriteArraySet(), looper, looper.getThread(), handlerFactory, callback, true);
    }

    public ListenerDispatcher(final Thread thread) {
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    public ListenerDispatcher(final CopyOnWriteArraySet listeners, final Looper looper, final Thread thread, final HandlerFactory handlerFactory, final IterationCallback callback, final boolean enforceThread) {
        this.thread = thread;
        this.listeners = listeners;
        this.callback = callback;
        this.lock = new Object();
        this.queued = new ArrayDeque();
        this.pending = new ArrayDeque();
        // A handler is made only when looper, factory and callback are all given; otherwise
        // handler stays null.
        if (looper != null && handlerFactory != null && callback != null) {
            final DispatchCallback dispatchCallback = new DispatchCallback((byte)0);
            dispatchCallback.dispatcher = this;
            // Orders the dispatcher write before the callback is handed on, so the handler never
            // receives it without its dispatcher set.
            VarHandle.storeStoreFence();
            this.handler = handlerFactory.createHandler(looper, dispatchCallback);
        }
        else {
            this.handler = null;
        }
        this.enforceThread = enforceThread;
    }

    public final void addListener(final Object o) {
        // Throws NullPointerException for a null listener before the lock is taken.
        o.getClass();
        synchronized (this.lock) {
            // After release, new listeners are dropped without any error.
            if (!this.released) {
                final ListenerHolder holder = new ListenerHolder();
                holder.listener = o;
                holder.flagsBuilder = new FlagSetBuilder();
                VarHandle.storeStoreFence();
                this.listeners.add(holder);
            }
        }
    }

    public final void flushEvents() {
        if (this.enforceThread) {
            StateChecks.checkState(Thread.currentThread() == this.thread);
        }
        if (this.pending.isEmpty()) {
            return;
        }
        if (this.callback != null) {
            final HandlerWrapper handler = this.handler;
            handler.getClass();
            final Handler target = handler.handler;
            // Posts at most one message 1 at a time, at the front of the queue so it comes before
            // other pending messages.
            if (!target.hasMessages(1)) {
                final MessageHolder holder = HandlerWrapper.obtainMessageHolder();
                final Message obtainMessage = target.obtainMessage(1);
                holder.message = obtainMessage;
                obtainMessage.getClass();
                target.sendMessageAtFrontOfQueue(obtainMessage);
                holder.recycle();
            }
        }
        final ArrayDeque queued = this.queued;
        final boolean empty = queued.isEmpty();
        queued.addAll(this.pending);
        this.pending.clear();
        // When queued already held tasks, they are usually being drained by an outer flushEvents
        // loop, as when a task calls flushEvents again; the new tasks are left for that loop,
        // keeping order without nested dispatch.
        if (!empty) {
            return;
        }
        while (!queued.isEmpty()) {
            ((Runnable)queued.peekFirst()).run();
            // The running task is removed only after it returns, so queued stays non-empty during
            // the run and a re-entrant flush takes the early return above.
            queued.removeFirst();
        }
    }

    public final void queueEvent(final int n, final ListenerEvent event) {
        if (this.enforceThread) {
            StateChecks.checkState(Thread.currentThread() == this.thread);
        }
        // The copy fixes the recipients at queue time, so listeners added later do not receive
        // this event.
        final CopyOnWriteArraySet set = new CopyOnWriteArraySet(this.listeners);
        final EventTask task = new EventTask((byte)2);
        task.listeners = set;
        task.eventId = n;
        task.event = event;
        VarHandle.storeStoreFence();
        this.pending.add(task);
    }

    public final void release() {
        if (this.enforceThread) {
            StateChecks.checkState(Thread.currentThread() == this.thread);
        }
        synchronized (this.lock) {
            this.released = true;
        }
        // Each holder is flagged released and any pending iteration is reported once before the
        // set is emptied.
        for (final ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.listeners) {
            final IterationCallback callback = this.callback;
            holder.released = true;
            if (callback != null && holder.pendingIterationEvent) {
                holder.pendingIterationEvent = false;
                callback.onIterationFinished(holder.listener, holder.flagsBuilder.build());
            }
        }
        this.listeners.clear();
    }

    public final void removeListener(final Object o) {
        if (this.enforceThread) {
            StateChecks.checkState(Thread.currentThread() == this.thread);
        }
        for (final ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.listeners) {
            // Every holder whose listener equals o is removed; removing while iterating is allowed
            // because the set's iterator works on a snapshot.
            if (holder.listener.equals(o)) {
                holder.released = true;
                final IterationCallback callback = this.callback;
                if (callback != null && holder.pendingIterationEvent) {
                    holder.pendingIterationEvent = false;
                    callback.onIterationFinished(holder.listener, holder.flagsBuilder.build());
                }
                this.listeners.remove(holder);
            }
        }
    }

    public final void queueAndFlush(final int n, final ListenerEvent event) {
        // Queues and then flushes, so the event runs at once unless a flush is already draining
        // queued.
        this.queueEvent(n, event);
        this.flushEvents();
    }
}
