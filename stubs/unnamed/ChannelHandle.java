// Stands in for kotlinx.coroutines.channels.Channel: B = iterator
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class ChannelHandle {
    public final Channel<Object> channel;

    public ChannelHandle(Channel<Object> channel) {
        this.channel = channel;
    }

    public IteratorHandle B() {
        return new IteratorHandle(channel.iterator());
    }
}
