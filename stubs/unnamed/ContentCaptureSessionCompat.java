// Stands in for androidx.core ContentCaptureSessionCompat: the platform session and its host view
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureSessionCompat {
    public final int kind;
    public ContentCaptureSession session;
    public View view;

    public ContentCaptureSessionCompat(int kind) {
        this.kind = kind;
    }
}
