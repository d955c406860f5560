// Stands in for the ContinuationImpl frame of PlayerController.a: m = result, o = label (sign bit = resuming)
package unnamed;

import java.lang.reflect.Proxy;

public final class ShowFrame extends ContinuationImpl {
    public final ShowRequestHost owner;
    public Object m;
    public int o;

    public ShowFrame(ShowRequestHost owner, MachineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Only label 1 resumes, and it does not read the scope: a placeholder keeps Kotlin's null check quiet.
    @Override
    public Object invokeSuspend(Object result) {
        m = result;
        o |= Integer.MIN_VALUE;
        ShowScope scope = (ShowScope) Proxy.newProxyInstance(ShowScope.class.getClassLoader(), new Class<?>[] {ShowScope.class}, (p, method, args) -> null);
        return owner.a(scope, this);
    }
}
