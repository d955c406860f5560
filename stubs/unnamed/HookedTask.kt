// Stands in for a task with optional start and finish hooks, as GuardedCollector runs it
package unnamed

interface HookedTask {
    val beforeRun: Hook?
    val afterRun: Hook?

    interface Hook {
        suspend fun onStart() {}

        suspend fun onFinish() {}
    }
}
