// Stands in for kotlinx.coroutines.channels.Channel: B = iterator
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class yk {
    public final Channel<Object> channel;

    public yk(Channel<Object> channel) {
        this.channel = channel;
    }

    public vk B() {
        return new vk(channel.iterator());
    }
}
