// Stands in for Media3 PlaybackException.
package unnamed;

import android.os.Bundle;

public class PlaybackFailure extends Exception {
    public final int errorCode;
    public final Bundle extras;
    public final long timestampMs;

    public PlaybackFailure(String message, Throwable cause, int errorCode, Bundle extras, long timestampMs) {
        super(message, cause);
        this.errorCode = errorCode;
        this.extras = extras;
        this.timestampMs = timestampMs;
    }
}
