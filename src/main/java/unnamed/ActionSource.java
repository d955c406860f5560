/*
 * Adapts a one-argument call to one of two view model methods, chosen by kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A bound one-argument reference on the view model: kind 0 dispatch(action), kind 1 search(query). */
public final class ActionSource implements Function1<Object, Object> {
    public final byte kind;
    public final MainViewModel model;

    public ActionSource(byte kind, MainViewModel model) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object argument) {
        // Any kind other than 0 runs a search, and an argument of the wrong type fails its cast.
        if (kind == 0) {
            model.dispatch((SearchCommand) argument);
        } else {
            model.search((String) argument);
        }
        return Unit.INSTANCE;
    }
}
