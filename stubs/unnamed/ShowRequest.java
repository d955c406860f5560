// Stands in for a host's shown request: a = its scope, b = the channel that ends it.
package unnamed;

public final class ShowRequest {
    public ShowScope a;
    public ChannelHandle b;

    /** Ends the request: the waiting show() returns. */
    public void dismiss() {
        b.channel.offer(kotlin.Unit.INSTANCE);
    }
}
