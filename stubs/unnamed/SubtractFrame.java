// Stands in for the ContinuationImpl frame of IdSetBuilder.subtractConsumed: n = result, p = label, m = saved velocity
package unnamed;

public final class SubtractFrame extends ContinuationImpl {
    public final IdSetBuilder owner;
    public Object n;
    public int p;
    public long m;

    public SubtractFrame(IdSetBuilder owner, MachineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        n = result;
        p |= Integer.MIN_VALUE;
        return owner.subtractConsumed(0L, 0L, this);
    }
}
