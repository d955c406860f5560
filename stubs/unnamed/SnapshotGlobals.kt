// Stands in for Compose runtime SnapshotKt's globals the recomposer runner uses; lock and observer list are GlobalRegistry's.
package unnamed

val lock: Any get() = GlobalRegistry.LOCK

@Suppress("UNCHECKED_CAST")
var applyObservers: List<(Set<Any>, Snapshot) -> Unit>
    get() = GlobalRegistry.callbacks as List<(Set<Any>, Snapshot) -> Unit>
    set(value) {
        GlobalRegistry.callbacks = value
    }

fun <T> withAdded(item: T, list: List<T>): List<T> = list + item

val emptyLambda: (Any) -> Unit = {}

// No snapshot engine here: there are no pending global changes to apply, so only block runs.
fun advanceGlobalSnapshot(block: (Any) -> Unit) = block(Snapshot.GLOBAL)

fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
