// Stands in for kotlinx.coroutines.CoroutineStart
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public enum zy {
    DEFAULT(CoroutineStart.DEFAULT), LAZY(CoroutineStart.LAZY), UNDISPATCHED(CoroutineStart.UNDISPATCHED);

    public final CoroutineStart start;

    zy(CoroutineStart start) {
        this.start = start;
    }
}
