// Stands in for Media3 Util.sampleCountToDurationUs.
package unnamed;

public final class AudioTime {
    public static long framesToDuration(int sampleRate, long frames) {
        return frames * 1_000_000L / sampleRate;
    }
}
