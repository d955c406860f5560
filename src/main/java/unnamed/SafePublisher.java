/*
 * Singleton whose static initializer fences stores before publishing the instance in INSTANCE.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SafePublisher {
    public static final SafePublisher INSTANCE;

    static {
        SafePublisher instance = new SafePublisher();
        VarHandle.storeStoreFence();
        INSTANCE = instance;
    }
}
