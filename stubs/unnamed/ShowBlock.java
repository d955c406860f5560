// Stands in for PlayerController.a's mutate block: shows the request until its channel ends, then clears it.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ShowBlock extends SuspendLambda implements Lambda1 {
    public final PlayerController owner;
    public final ShowRequest request;
    public final byte kind;
    public int label;

    public ShowBlock(PlayerController owner, ShowRequest request, MachineContinuation completion, byte kind) {
        super(1, completion);
        this.owner = owner;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object b(Object completion) {
        return ((ShowBlock) p((MachineContinuation) completion, null)).r(Unit.INSTANCE);
    }

    @Override
    public MachineContinuation p(MachineContinuation completion, Object value) {
        return new ShowBlock(owner, request, completion, kind);
    }

    @Override
    public Object r(Object result) {
        if (label == 0) {
            Results.h(result);
            owner.getStateHolder().setValue(request);
            label = 1;
            try {
                result = request.b.channel.receive(continuation());
            } catch (Throwable t) {
                clear();
                throw t;
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        } else if (label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            Results.h(result);
        } catch (kotlinx.coroutines.channels.ClosedReceiveChannelException closed) {
            // A closed channel ends the request as a sent value does.
        } finally {
            clear();
        }
        return Unit.INSTANCE;
    }

    // Only this request is cleared; a newer one stays shown.
    private void clear() {
        if (owner.getStateHolder().getValue() == request) owner.getStateHolder().setValue(null);
    }
}
