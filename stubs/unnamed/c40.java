// Stands in for kotlinx.coroutines.AbstractCoroutine/JobSupport as a Job handle (h = join)
package unnamed;

public class c40 extends jy0 {
    public c40() {
        super(null);
    }
}
