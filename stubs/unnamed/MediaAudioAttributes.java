// Stands in for Media3 AudioAttributes; holds the platform attributes the audio track is built with.
package unnamed;

import android.media.AudioAttributes;

public final class MediaAudioAttributes {
    public AudioAttributes attributes;

    public MediaAudioAttributes(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
