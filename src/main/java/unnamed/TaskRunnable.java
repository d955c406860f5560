/*
 * Runnable that performs one of three deferred jobs, chosen by kind, using the untyped arg fields
 * and index that the creator fills in before run. Kind 0 converts a batch of media items to legacy
 * queue items once all their bitmap requests are done. Kind 1 sends a children-changed
 * notification from a library session. Any other kind forwards a load event to an event listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class TaskRunnable
implements Runnable {
    /**
     * Decides how arg0 through arg3 and index are cast in run; a mismatch between the kind and the
     * stored objects fails with ClassCastException.
     */
    public final byte kind;
    public Object arg1;
    public Object arg0;
    public int index;
    public Object arg2;
    public Object arg3;

    public TaskRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MediaControllerImplLegacy controller = (MediaControllerImplLegacy)this.arg0;
                AtomicInteger atomicInteger = (AtomicInteger)this.arg1;
                List list = (List)this.arg2;
                ArrayList arrayList = (ArrayList)this.arg3;
                int start = this.index;
                // Runs once the last bitmap request has finished
                if (atomicInteger.incrementAndGet() == list.size() && !controller.k
                        && (((MediaControllerCompat)controller.i.k).a.getFlags() & 4L) != 0L) {
                    // arrayList holds one future per list entry at the same index. A null,
                    // cancelled or failed future gives a null bitmap, and the item is still added.
                    for (int i = 0; i < arrayList.size(); i++) {
                        ListenableFuture<?> future = (ListenableFuture<?>)arrayList.get(i);
                        Bitmap bitmap = null;
                        if (future != null) {
                            try {
                                bitmap = (Bitmap)Futures.getDone(future);
                            }
                            catch (CancellationException cancellationException) {
                                Log.w("MCImplLegacy", "Failed to get bitmap", cancellationException);
                                bitmap = null;
                            }
                            catch (ExecutionException executionException) {
                                Log.w("MCImplLegacy", "Failed to get bitmap", executionException);
                                bitmap = null;
                            }
                        }
                        // Positions are offset by index: with start 5 and three items, they land
                        // at 5, 6 and 7.
                        controller.i.k(LegacyConversions.i((SessionMediaItem)list.get(i), bitmap), start + i);
                    }
                }
                return;
            }
            case 1: {
                MediaLibrarySessionImpl session = (MediaLibrarySessionImpl)this.arg0;
                ClientInfo target = (ClientInfo)this.arg1;
                String name = (String)this.arg2;
                int position = this.index;
                LibraryParams extra = (LibraryParams)this.arg3;
                // When session.A is set and n(target) holds, the notification goes to the client
                // from j() instead, and is dropped if that is null.
                if (session.A && session.n(target)) {
                    target = session.j();
                    if (target == null) {
                        return;
                    }
                }
                ChildrenChangedCallback request = new ChildrenChangedCallback();
                request.k = name;
                request.j = position;
                request.l = extra;
                // The fence orders the stores into the request's fields before the request is
                // passed on.
                VarHandle.storeStoreFence();
                session.f(target, request);
                return;
            }
            default: {
                ForwardingEventListener owner = (ForwardingEventListener)this.arg0;
                Pair pair = (Pair)this.arg1;
                LoadEventInfo listener = (LoadEventInfo)this.arg2;
                MediaLoadData info = (MediaLoadData)this.arg3;
                int position = this.index;
                // The pair carries the Integer and period id that are passed on with the listener, info
                // and position.
                owner.k.i.T((Integer)pair.first, (PeriodKey)pair.second, listener, info, position);
                return;
            }
        }
    }
}
