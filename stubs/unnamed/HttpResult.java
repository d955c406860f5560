// Stands in for the DRM callback's response: status and body bytes.
package unnamed;

public final class HttpResult {
    public final int code;
    public final byte[] data;

    public HttpResult(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}
