// Stands in for a channel-driven node: events in, handle each, activeRun marks a running loop
package unnamed

import kotlinx.coroutines.channels.Channel

abstract class EventProcessor {
    @JvmField val events = Channel<Any?>(Channel.UNLIMITED)
    @JvmField var activeRun: Any? = null

    abstract suspend fun handle(event: Any?)
}
