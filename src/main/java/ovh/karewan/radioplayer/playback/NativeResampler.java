/*
 * Declares one native entry point that fills separate left and right float output buffers from an
 * input buffer, next to a lazily created shared value.
 */
package ovh.karewan.radioplayer.playback;

import unnamed.ColorKeyBuilder;
import unnamed.LazyValue;

public abstract class NativeResampler {
    public static final LazyValue sharedState$delegate = new LazyValue(new ColorKeyBuilder((byte) 26));
    
    public static final native void produce(float[] in, float[] outL, float[] outR, int frames, int ratio, int channels, int quality, long state, int mode);
}
