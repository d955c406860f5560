/*
 * Seven audio attribute values move between three forms: a platform AudioAttributes (read by
 * fromAudioAttributes, built and cached by toAudioAttributes), a Bundle keyed by the digit strings
 * (fromBundle and toBundle), and the public fields themselves. The Bundle form stores only values
 * that differ from those in DEFAULT, and fromBundle fills absent keys with the same defaults, so
 * toBundle followed by fromBundle gives an object equal to the first. equals and hashCode compare
 * the seven values and ignore the cached platform object.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Bundle;

/** Holds audio attribute values and converts them to platform {@link AudioAttributes} and to a {@link Bundle}. */

public final class AudioAttributesCompat {

    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy;
    public int spatializationBehavior;
    public boolean contentSpatialized;
    public boolean hapticChannelsMuted;

    /**
     * Its values match both the values toBundle leaves out and the fallbacks fromBundle uses for
     * absent keys.
     */
    public static final AudioAttributesCompat DEFAULT;

    static {
        AudioAttributesCompat defaults = new AudioAttributesCompat();
        defaults.contentType = 0;
        defaults.flags = 0;
        defaults.usage = 1;
        defaults.allowedCapturePolicy = 1;
        defaults.spatializationBehavior = 0;
        defaults.contentSpatialized = false;
        defaults.hapticChannelsMuted = true;
        DEFAULT = defaults;
    }

    /**
     * Bundle keys for the seven values; toBundle and fromBundle share them, so a change here
     * affects both directions.
     */
    public static final String KEY_CONTENT_TYPE = "0";
    public static final String KEY_FLAGS = "1";
    public static final String KEY_USAGE = "2";
    public static final String KEY_ALLOWED_CAPTURE_POLICY = "3";
    public static final String KEY_SPATIALIZATION_BEHAVIOR = "4";
    public static final String KEY_CONTENT_SPATIALIZED = "5";
    public static final String KEY_HAPTIC_CHANNELS_MUTED = "6";

    /**
     * Platform object cached by toAudioAttributes; null until its first call and not part of
     * equals or hashCode.
     */
    public AudioAttributes audioAttributes;

    /**
     * Copies each value from the platform object; the result's cache stays null, so
     * toAudioAttributes builds a new platform object rather than returning this argument.
     */
    public static AudioAttributesCompat fromAudioAttributes(AudioAttributes audioAttributes) {
        var contentType = audioAttributes.getContentType();
        var flags = audioAttributes.getFlags();
        var usage = audioAttributes.getUsage();
        var allowedCapturePolicy = audioAttributes.getAllowedCapturePolicy();
        var areHapticChannelsMuted = audioAttributes.areHapticChannelsMuted();
        var spatializationBehavior = audioAttributes.getSpatializationBehavior();
        var isContentSpatialized = audioAttributes.isContentSpatialized();
        var attrCompat = new AudioAttributesCompat();
        attrCompat.contentType = contentType;
        attrCompat.flags = flags;
        attrCompat.usage = usage;
        attrCompat.allowedCapturePolicy = allowedCapturePolicy;
        attrCompat.spatializationBehavior = spatializationBehavior;
        attrCompat.contentSpatialized = isContentSpatialized;
        attrCompat.hapticChannelsMuted = areHapticChannelsMuted;
        return attrCompat;
    }

    /**
     * Each absent key falls back to its DEFAULT value: an empty Bundle yields usage 1,
     * allowedCapturePolicy 1 and hapticChannelsMuted true, with the rest zero or false.
     */
    public static AudioAttributesCompat fromBundle(Bundle bundle) {
        int contentType =
            bundle.containsKey(KEY_CONTENT_TYPE)
                ? bundle.getInt(KEY_CONTENT_TYPE)
                : 0;
        int flags = bundle.containsKey(KEY_FLAGS) ? bundle.getInt(KEY_FLAGS) : 0;
        int usage = bundle.containsKey(KEY_USAGE) ? bundle.getInt(KEY_USAGE) : 1;
        int allowedCapturePolicy =
            bundle.containsKey(KEY_ALLOWED_CAPTURE_POLICY)
                ? bundle.getInt(KEY_ALLOWED_CAPTURE_POLICY)
                : 1;
        int spatializationBehavior =
            bundle.containsKey(KEY_SPATIALIZATION_BEHAVIOR)
                ? bundle.getInt(KEY_SPATIALIZATION_BEHAVIOR)
                : 0;
        // Absent means false; when present the stored boolean is read.
        boolean contentSpatialized =
            bundle.containsKey(KEY_CONTENT_SPATIALIZED) && bundle.getBoolean(KEY_CONTENT_SPATIALIZED);
        // Absent means true, so only a stored false unmutes haptic channels; this mirrors
        // toBundle, which writes the key only when the value is false.
        boolean hapticChannelsMuted =
            !bundle.containsKey(KEY_HAPTIC_CHANNELS_MUTED)
                || bundle.getBoolean(KEY_HAPTIC_CHANNELS_MUTED);
        var attrCompat = new AudioAttributesCompat();
        attrCompat.contentType = contentType;
        attrCompat.flags = flags;
        attrCompat.usage = usage;
        attrCompat.allowedCapturePolicy = allowedCapturePolicy;
        attrCompat.spatializationBehavior = spatializationBehavior;
        attrCompat.contentSpatialized = contentSpatialized;
        attrCompat.hapticChannelsMuted = hapticChannelsMuted;
        return attrCompat;
    }

    public AudioAttributes toAudioAttributes() {
        // Built from the fields on the first call and cached; later calls return that same
        // instance without reading the fields again.
        if (audioAttributes == null) {
            audioAttributes =
                    new AudioAttributes.Builder()
                            .setContentType(contentType)
                            .setFlags(flags)
                            .setUsage(usage)
                            .setAllowedCapturePolicy(allowedCapturePolicy)
                            .setHapticChannelsMuted(hapticChannelsMuted)
                            .setSpatializationBehavior(spatializationBehavior)
                            .setIsContentSpatialized(contentSpatialized)
                            .build();
        }
        return audioAttributes;
    }

    /** Converts the attributes to a {@link Bundle}, leaving out values equal to the defaults. */
    public Bundle toBundle() {
        // Example: flags 4 with every other value at its default gives a Bundle holding only key
        // "1" mapped to 4; DEFAULT itself gives an empty Bundle.
        Bundle bundle = new Bundle();
        if (contentType != 0) {
            bundle.putInt(KEY_CONTENT_TYPE, contentType);
        }
        if (flags != 0) {
            bundle.putInt(KEY_FLAGS, flags);
        }
        if (usage != 1) {
            bundle.putInt(KEY_USAGE, usage);
        }
        if (allowedCapturePolicy != 1) {
            bundle.putInt(KEY_ALLOWED_CAPTURE_POLICY, allowedCapturePolicy);
        }
        if (spatializationBehavior != 0) {
            bundle.putInt(KEY_SPATIALIZATION_BEHAVIOR, spatializationBehavior);
        }
        if (contentSpatialized) {
            bundle.putBoolean(KEY_CONTENT_SPATIALIZED, contentSpatialized);
        }
        if (!hapticChannelsMuted) {
            bundle.putBoolean(KEY_HAPTIC_CHANNELS_MUTED, hapticChannelsMuted);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Folds the seven values in the order equals compares them, starting at 17 and multiplying
        // by 31 per step; booleans count as 1 or 0.
        var result = 17;
        result = 31 * result + this.contentType;
        result = 31 * result + this.flags;
        result = 31 * result + this.usage;
        result = 31 * result + this.allowedCapturePolicy;
        result = 31 * result + this.spatializationBehavior;
        result = 31 * result + (this.contentSpatialized ? 1 : 0);
        result = 31 * result + (this.hapticChannelsMuted ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class match rather than instanceof; the class is final, so the two agree.
        if (other == null || AudioAttributesCompat.class != other.getClass()) {
            return false;
        }

        AudioAttributesCompat that = (AudioAttributesCompat) other;
        // Only the seven values are compared, so an instance with a cached platform object equals
        // one without.
        return this.contentType == that.contentType
                && this.flags == that.flags
                && this.usage == that.usage
                && this.allowedCapturePolicy == that.allowedCapturePolicy
                && this.spatializationBehavior == that.spatializationBehavior
                && this.contentSpatialized == that.contentSpatialized
                && this.hapticChannelsMuted == that.hapticChannelsMuted;
    }
}
