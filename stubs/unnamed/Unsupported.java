// Stands in for the throw in ForwardingSimpleBasePlayer.handleSetVideoOutput (an output type it cannot set).
package unnamed;

public final class Unsupported {
    public static void report() {
        throw new IllegalStateException();
    }
}
