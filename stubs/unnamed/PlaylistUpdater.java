// Stands in for the receiver of CallbackDispatcher kind 1: keeps its last answer
package unnamed;

public final class PlaylistUpdater {
    public boolean lastResult;
}
