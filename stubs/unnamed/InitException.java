// Stands in for Media3 AudioSink.InitializationException.
package unnamed;

/**
 * Holds only isRecoverable; Media3's exception also carries audioTrackState and format.
 */
public final class InitException extends Exception {
    public final boolean isRecoverable;

    public InitException(String message, boolean isRecoverable, Throwable cause) {
        super(message, cause);
        this.isRecoverable = isRecoverable;
    }
}
