// Stands in for kotlinx.coroutines.channels.ChannelIterator: b = hasNext, c = next
package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;

public final class IteratorHandle {
    public final ChannelIterator<Object> iterator;

    public IteratorHandle(ChannelIterator<Object> iterator) {
        this.iterator = iterator;
    }

    public Object b(Object completion) {
        return iterator.hasNext(MachineContinuation.real(completion));
    }

    public Object c() {
        return iterator.next();
    }
}
