// Stands in for Media3 ExoMediaDrm.ProvisionRequest.
package unnamed;

public final class ProvisioningRequest {
    public final byte[] data;
    public final String url;

    public ProvisioningRequest(byte[] data, String url) {
        this.data = data;
        this.url = url;
    }
}
