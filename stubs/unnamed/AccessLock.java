// Stands in for kotlinx.coroutines.sync.Mutex; blocking callers take it as a lock.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Unlike kotlinx Mutex, the holding thread can lock this again, and only that thread may unlock
 * it.
 */
public final class AccessLock extends ReentrantLock {
}
