// Stands in for kotlinx.coroutines.AbstractCoroutine/JobSupport as a Job handle (h = join)
package unnamed;

public class AbstractCoroutine extends JobHandle {
    public AbstractCoroutine() {
        super(null);
    }
}
