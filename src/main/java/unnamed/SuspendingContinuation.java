/*
 * Continuation that records the value it resumes with and re-enters owner.resume with itself; the
 * other fields keep values for owner between resumptions.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl
{
    public final FlowStage owner;
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.Flow flow;
    public FlowEmitter collector;

    public SuspendingContinuation(final FlowStage owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
