/*
 * Coroutine state machine for one serialized job. r advances through labels 0, 1 and 2. Whenever a
 * called step returns the suspended marker, r returns it as well, and a later resumption re-enters
 * r at the stored label. p makes a fresh task bound to a scope; g makes one and starts it at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kind 1: the job a JobSerializer launches; it waits for the job launched before it, then runs the serializer's block. */
public final class SerialTask extends SuspendLambda implements Lambda2 {
    public final JobHandle previous;
    public final JobSerializer serializer;
    public final byte kind;
    public Object scope;
    /**
     * 0 before waiting on the previous job, 1 before the block, 2 when finished; any other value
     * is rejected.
     */
    private int label;

    public SerialTask(JobHandle previous, JobSerializer serializer, MachineContinuation continuation, byte kind) {
        super(2, continuation);
        this.previous = previous;
        this.serializer = serializer;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        return ((SerialTask) p((MachineContinuation) continuation, scope)).r(Unit.INSTANCE);
    }

    @Override
    public MachineContinuation p(MachineContinuation continuation, Object value) {
        // A new instance for each start, so every run keeps its own label and scope.
        SerialTask task = new SerialTask(previous, serializer, continuation, kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object r(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                // Applied to the resumption's result at each label before going further.
                Results.h(result);
                // The label is advanced before the call, so a resumption after suspension lands in
                // case 1.
                label = 1;
                // With no previous job, the wait is skipped and control falls straight into case
                // 1.
                if (previous != null && previous.h(this) == suspended) {
                    return suspended;
                }
                // fall through: the previous job is done
            case 1:
                Results.h(result);
                label = 2;
                // The block runs with the scope given to p.
                if (serializer.block.g(scope, this) == suspended) {
                    return suspended;
                }
                // fall through: the block is done
            case 2:
                Results.h(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
