/*
 * A weak reference to an object that also carries an attached CloseGuard.
 */
package unnamed;

import android.util.CloseGuard;

import java.lang.ref.WeakReference;

public final class CloseGuardReference extends WeakReference {
    public CloseGuard closeGuard;

    public CloseGuardReference(Object referent) {
        super(referent);
    }
}
