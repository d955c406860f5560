// Stands in for compose-ui's changedToDown: an unconsumed change from up to down.
package unnamed;

public final class ChangeChecks {
    public static boolean isAccepted(EventChange change) {
        return !change.consumed && !change.previousPressed && change.pressed;
    }
}
