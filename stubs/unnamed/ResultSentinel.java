// Stands in for Compose's SnapshotApplyResult.Success
package unnamed;

public final class ResultSentinel extends Outcome {
    public static final ResultSentinel INSTANCE = new ResultSentinel();
}
