/*
 * Two suspend entry points serve the playback and composition layers. PlaybackStarter runs the
 * station search over the repository's loaded items plus its current state items, and reports only
 * the hit count to the session. RecomposerRunner makes the calling coroutine's job the
 * recomposer's single runner, adds a snapshot-apply observer and lists the recomposer in the
 * shared running set, then invalidates known compositions and runs the block. Its finally block
 * undoes those registrations, so they last only as long as the block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import ovh.karewan.radioplayer.playback.PlaybackService

/**
 * Counts the items matching a search query and tells the browser how many results there are.
 */
class PlaybackStarter(
    private val service: PlaybackService,
    private val query: String,
    private val session: MediaLibrarySession,
    private val browser: ClientInfo,
    private val params: LibraryParams?,
) {
    suspend fun run(): LibraryResult<*> {
        // The match list is built only to take its size, so an empty match reports a count of 0.
        val count = StationSearch.search(query, service.repository.loadAll(), service.repository.state.items.value).size
        session.notifySearchResultChanged(browser, query, count, params)
        return LibraryResult.ofVoid()
    }
}

/**
 * Runs [block] as the recomposer's runner job: registers the calling job, observes applied
 * snapshots, invalidates every known composition and undoes the registration when [block] ends.
 */
class RecomposerRunner(
    private val recomposer: Recomposer,
    private val block: suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
    private val parentFrameClock: MonotonicFrameClock,
) {
    suspend fun run(scope: CoroutineScope) {
        val callingJob = scope.coroutineContext.job
        synchronized(recomposer.stateLock) {
            // A recomposer closed with a cause fails this run with that same exception, checked
            // under the state lock together with the runner slot.
            recomposer.closeCause?.let { throw it }
            if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            // The job is set inside the same lock as the checks, so a second caller cannot
            // register between a check and the set.
            recomposer.runnerJob = callingJob
            if (recomposer.deriveStateLocked() != null) {
                throwIllegalStateException("called outside of runRecomposeAndApplyChanges")
            }
        }

        val observer: (Set<Any>, Snapshot) -> Unit = { changed, _ -> recomposer.recordAppliedChanges(changed) }
        advanceGlobalSnapshot(emptyLambda)
        synchronized(lock) {
            applyObservers = withAdded(observer, applyObservers)
        }
        val unregisterApplyObserver = ObserverHandle {
            synchronized(lock) {
                applyObservers = applyObservers - observer
            }
        }

        // Add this recomposer's info to the running set, retrying until the swap succeeds.
        val info = recomposer.recomposerInfo
        // This is a lock-free append. If the set is empty, info becomes both first and last, with
        // EndOfChain on both sides. Otherwise the old last element's next link points to info. If
        // info is already present, the same set comes back and no swap is tried. A lost
        // compareAndSet race rereads the value.
        do {
            val running = Recomposer._runningRecomposers
            val current = running.value
            val links = current.hashMap
            val updated = if (links.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                PersistentOrderedSet(info, info, links.put(info, Links(EndOfChain, EndOfChain)))
            } else {
                val last = current.lastElement
                val lastLinks = links[last]!!
                PersistentOrderedSet(
                    current.firstElement,
                    info,
                    links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, EndOfChain)),
                )
            }
        } while (current !== updated && !running.compareAndSet(current, updated))

        try {
            // The list is read under the lock but iterated outside it.
            val compositions = synchronized(recomposer.stateLock) { recomposer.knownCompositions }
            val size = compositions.size
            for (i in 0 until size) {
                for (slot in compositions[i].slotTable.slots) {
                    val scopeImpl = slot as? RecomposeScopeImpl
                    if (scopeImpl != null) {
                        scopeImpl.composition?.invalidate(scopeImpl, null)
                    }
                }
            }
            // coroutineScope returns only after every child that block launches has finished, so
            // cleanup waits for them.
            coroutineScope { block(parentFrameClock) }
        } finally {
            unregisterApplyObserver.dispose()
            synchronized(recomposer.stateLock) {
                // The slot is cleared only if it still holds this job, so this never releases
                // another runner's registration.
                if (recomposer.runnerJob === callingJob) {
                    recomposer.runnerJob = null
                }
                if (recomposer.deriveStateLocked() != null) {
                    throwIllegalStateException("called outside of runRecomposeAndApplyChanges")
                }
            }
            do {
                val running = Recomposer._runningRecomposers
                val current = running.value
                val updated = current.remove(info)
            } while (current !== updated && !running.compareAndSet(current, updated))
        }
    }
}
