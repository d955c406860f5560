// Stands in for okhttp3.internal.connection.RealCall: executes on the real client.
package unnamed;

import java.io.IOException;

public final class HttpCall {
    public final NetClient client;
    public final HttpRequest request;

    public HttpCall(NetClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Builds a fresh OkHttp call each time; OkHttp refuses a second execute.
     */
    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.client.newCall(request.request).execute());
    }

    public HttpResponse d() throws IOException {
        return execute();
    }

    // RealCall's exchange bookkeeping, as MediaBrowserStub's Exchange copy reads it.
    public boolean socketUpgraded;
    public final okio.AsyncTimeout timeout = new okio.AsyncTimeout();
    public Object activeExchange;
    public boolean requestOpen;
    public boolean responseOpen;
    public boolean released;
    public boolean acceptsExchanges = true;

    /** RealCall.messageDone: a finished side closes; with both closed the exchange ends. */
    public synchronized IOException onMessageDone(Object exchange, boolean requestDone, boolean responseDone, boolean requestTimedOut, boolean responseTimedOut, IOException e) {
        // Both sides closing never ends the call here, unlike OkHttp.
        if (exchange != activeExchange) return e;
        if (requestDone || requestTimedOut) requestOpen = false;
        if (responseDone || responseTimedOut) responseOpen = false;
        if (!requestOpen && !responseOpen) activeExchange = null;
        return e;
    }
}
