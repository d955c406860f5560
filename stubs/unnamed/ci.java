// Stands in for the ContinuationImpl frame of PlayerController.a: m = result, o = label (sign bit = resuming)
package unnamed;

import java.lang.reflect.Proxy;

public final class ci extends ContinuationImpl {
    public final dv2 owner;
    public Object m;
    public int o;

    public ci(dv2 owner, jx completion) {
        super(completion);
        this.owner = owner;
    }

    // Only label 1 resumes, and it does not read the scope: a placeholder keeps Kotlin's null check quiet.
    @Override
    public Object invokeSuspend(Object result) {
        m = result;
        o |= Integer.MIN_VALUE;
        vu2 scope = (vu2) Proxy.newProxyInstance(vu2.class.getClassLoader(), new Class<?>[] {vu2.class}, (p, method, args) -> null);
        return owner.a(scope, this);
    }
}
