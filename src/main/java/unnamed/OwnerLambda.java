/*
 * A back-press handler that keeps the activity alive; owner must be set before invoke runs.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** MainActivity's back-press lambda (kind 26). */
public final class OwnerLambda implements Function0<Object> {
    public final byte kind;
    public Activity owner;

    public OwnerLambda(byte kind) {
        this.kind = kind;
    }

    /** Back leaves the player running: the task goes to the background instead of finishing. */
    @Override
    public Object invoke() {
        // Passing true lets the task move even when this activity is not its root.
        owner.moveTaskToBack(true);
        return null;
    }
}
