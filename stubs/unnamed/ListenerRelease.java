// Stands in for Compose FocusInteraction.Unfocus: ends the Focus interaction it names
package unnamed;

public final class ListenerRelease implements InteractionEvent {
    public final NoOpListener focus;

    public ListenerRelease(NoOpListener focus) {
        this.focus = focus;
    }
}
