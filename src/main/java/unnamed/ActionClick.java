/*
 * Runs one of the status card's two actions when clicked, chosen by kind, and returns Unit either
 * way.
 */
package unnamed;

/** The status card's click handlers: kind 0 is the play/stop button, kind 1 the favourite button. */
public final class ActionClick implements NoArgFunction {
    public ContentActions actions;
    public final byte kind;

    public ActionClick(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 picks the favourite toggle, and an action left null makes the
        // click do nothing.
        NoArgFunction action = kind == 0 ? actions.togglePlay : actions.toggleFavourite;
        if (action != null) action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
