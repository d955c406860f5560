// Stands in for the weak handle a session task keeps to its target.
package unnamed;

import java.lang.ref.WeakReference;

public class HandleRef extends WeakReference<Object> {
    public HandleRef(Object target) {
        super(target);
    }
}
