// Stands in for the merged suspend lambdas the text helper runs in its scope; kind 2 runs the wrapped task there.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScopedTask implements Function2<Object, Continuation<Object>, Object> {
    final TextClassifierHelper helper;
    final Function2<Object, Continuation<Object>, Object> task;
    final byte kind;

    public ScopedTask(TextClassifierHelper helper, Function2<Object, Continuation<Object>, Object> task, Continuation<?> completion, byte kind) {
        this.helper = helper;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> completion) {
        switch (kind) {
            case 2:
                return task.invoke(scope, completion);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
