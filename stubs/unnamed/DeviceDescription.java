// Stands in for Media3 DeviceInfo (local playback); only UNKNOWN is used.
package unnamed;

public final class DeviceDescription {
    public static final DeviceDescription UNKNOWN = new DeviceDescription();
}
