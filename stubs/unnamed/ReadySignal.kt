// Stands in for a one-shot readiness signal (a Deferred/latch): awaitReady suspends until it is set
package unnamed

import kotlinx.coroutines.CompletableDeferred

open class ReadySignal {
    @JvmField val ready = CompletableDeferred<Unit>()

    fun signal() {
        ready.complete(Unit)
    }

    suspend fun awaitReady() {
        ready.await()
    }
}
