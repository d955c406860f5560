// Stands in for Media3 AdaptiveTrackSelection.Factory.
package unnamed;

public final class SelectionFactory {
    public final int kind;
    public SystemClockSource clock;

    public SelectionFactory(int kind) {
        this.kind = kind;
    }
}
