// Stands in for Media3 ExoMediaDrm.KeyRequest.
package unnamed;

public final class LicenseRequest {
    public final byte[] data;
    public final String url;

    public LicenseRequest(byte[] data, String url) {
        this.data = data;
        this.url = url;
    }
}
