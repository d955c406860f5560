package unnamed;

import android.app.Activity;

/** MainActivity's back-press lambda (kind 26). */
public final class OwnerLambda implements uj0 {
    public final byte kind;
    public Activity owner;

    public OwnerLambda(byte kind) {
        this.kind = kind;
    }

    /** Back leaves the player running: the task goes to the background instead of finishing. */
    @Override
    public Object a() {
        owner.moveTaskToBack(true);
        return null;
    }
}
