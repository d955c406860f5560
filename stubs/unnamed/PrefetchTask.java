// Stands in for the suspend lambda that classifies a selection ahead of time and stores the result.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PrefetchTask implements Function2<Object, Continuation<Object>, Object> {
    final TextClassifierHelper helper;
    final String text;
    final long selection;

    public PrefetchTask(TextClassifierHelper helper, String text, long selection, Continuation<?> completion) {
        this.helper = helper;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> completion) {
        return helper.classifyAndStore(text, selection, helper.classifier, completion);
    }
}
