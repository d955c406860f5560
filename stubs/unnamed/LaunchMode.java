// Stands in for kotlinx.coroutines.CoroutineStart
package unnamed;

public enum LaunchMode {
    /**
     * Only DEFAULT here, unlike kotlinx CoroutineStart, which also has LAZY, ATOMIC and
     * UNDISPATCHED.
     */
    DEFAULT;

    public final kotlinx.coroutines.CoroutineStart start = kotlinx.coroutines.CoroutineStart.DEFAULT;
}
