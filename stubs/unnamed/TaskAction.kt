// Stands in for the action GuardedCollector runs between a task's hooks
package unnamed

fun interface TaskAction {
    suspend fun execute(task: HookedTask)
}
