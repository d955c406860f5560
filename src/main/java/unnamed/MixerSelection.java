/*
 * Chooses among the device's mixer attributes by filtering on an exact sample rate and ranking
 * what remains by behaviour match plus encoding depth.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioMixerAttributes;

import java.util.List;

/** Picks the USB mixer attributes for a stream: its own sample rate, bit-perfect when asked for, the deepest encoding. */
public final class MixerSelection {
    // Returns null when the device offers nothing at the stream's rate; the caller then clears any preference.
    public static AudioMixerAttributes select(List<AudioMixerAttributes> options, int sampleRate, boolean bitPerfect) {
        AudioMixerAttributes best = null;
        for (AudioMixerAttributes option : options) {
            if (option.getFormat().getSampleRate() != sampleRate) {
                continue;
            }
            // The strict comparison keeps the earliest option among equal scores.
            if (best == null || score(option, bitPerfect) > score(best, bitPerfect)) {
                best = option;
            }
        }
        return best;
    }

    // The wanted mixer behaviour outweighs any encoding, so bit-perfect falls back to the mixer only when no bit-perfect option exists.
    static int score(AudioMixerAttributes option, boolean bitPerfect) {
        boolean isBitPerfect = option.getMixerBehavior() == AudioMixerAttributes.MIXER_BEHAVIOR_BIT_PERFECT;
        // Example: with bitPerfect true, a bit-perfect 16-bit option scores 11 and a mixed float
        // one 4, so the bit-perfect one wins; with bitPerfect false they score 1 and 14.
        int score = isBitPerfect == bitPerfect ? 10 : 0;
        switch (option.getFormat().getEncoding()) {
            case AudioFormat.ENCODING_PCM_FLOAT: return score + 4;
            case AudioFormat.ENCODING_PCM_32BIT: return score + 3;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED: return score + 2;
            case AudioFormat.ENCODING_PCM_16BIT: return score + 1;
            default: return score;
        }
    }
}
