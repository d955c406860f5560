// Stands in for okio blackholeSink(): forwards to okio's own.
package unnamed;

public final class DiscardSink extends okio.ForwardingSink implements ByteSink {
    public DiscardSink() {
        super(okio.Okio.blackhole());
    }
}
