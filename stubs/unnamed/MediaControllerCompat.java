// Stands in for two merged legacy classes: MediaControllerCompat (k = its impl, k(desc, i) = addQueueItem) and MediaControllerImplApi21 (a = the platform controller)
package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaController;
import android.os.Bundle;

public final class MediaControllerCompat {
    public MediaController a;
    public Object k = this;

    public MediaControllerCompat(MediaController controller) {
        this.a = controller;
    }

    // The session handles queue commands only when it set FLAG_HANDLES_QUEUE_COMMANDS (4).
    public void k(MediaDescription description, int index) {
        if ((a.getFlags() & 4L) == 0L) throw new UnsupportedOperationException("This session doesn't support queue management operations");
        Bundle params = new Bundle();
        // The legacy class puts a MediaDescriptionCompat under this key; this stub puts the
        // platform MediaDescription.
        params.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", description);
        params.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", index);
        a.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", params, null);
    }
}
