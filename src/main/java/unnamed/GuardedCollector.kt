package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Waits for [signal] and then runs [block] in the calling scope.
 */
class AwaitThenRun(
    private val signal: ReadySignal,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        signal.awaitReady()
        scope.block()
    }
}

/**
 * Runs [action] on [task] between the task's optional start and finish hooks; the finish
 * hook also runs when the start hook or the action fails.
 */
class GuardedCollector(
    private val task: HookedTask,
    private val action: TaskAction,
) {
    suspend fun run() {
        try {
            task.beforeRun?.onStart()
            action.execute(task)
        } finally {
            // Runs even when the start hook or the action throws or is cancelled.
            task.afterRun?.onFinish()
        }
    }
}

/**
 * Receives events from [processor] and handles them one by one while the scope is active.
 */
class EventLoop(private val processor: EventProcessor) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Cancellation is seen only between events, while receive may suspend until the next
            // event arrives.
            while (scope.coroutineContext.isActive) {
                val event = processor.events.receive()
                processor.handle(event)
            }
        } finally {
            // Clears the active run on every exit, including cancellation or a failing handler.
            processor.activeRun = null
        }
    }
}
