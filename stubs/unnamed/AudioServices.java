// Stands in for Media3 AudioManagerCompat.getAudioManager.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioServices {
    /**
     * Uncached here; Media3 caches it.
     */
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
