// Stands in for Media3 AudioAttributes.DEFAULT.
package unnamed;

public final class AudioConfig {
    public static final AudioConfig DEFAULT = new AudioConfig();
}
