// Stands in for OkHttp Response.Builder: origin is the exchange that read it.
package unnamed;

public final class ResponseDraft {
    public MediaBrowserStub origin;
}
