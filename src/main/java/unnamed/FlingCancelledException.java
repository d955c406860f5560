package unnamed;

/** Thrown when a fling animation is cancelled. */
public final class FlingCancelledException extends MessageException {
    /**
     * The marker byte is passed unchanged to MessageException.
     */
    public FlingCancelledException(String message, byte marker) {
        super(message, marker);
    }
}
