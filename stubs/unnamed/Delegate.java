// Stands in for Compose's SnapshotApplyResult.Failure: the snapshot that could not be applied
package unnamed;

public final class Delegate extends Outcome {
    public final Transaction snapshot;

    public Delegate(Transaction snapshot) {
        this.snapshot = snapshot;
    }
}
