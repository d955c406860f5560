/*
 * Immutable bundle handed to ScreenContent. It holds two streams the screen reads (the player UI
 * state and the search text) and the sinks its controls call. The constructor stores its eight
 * arguments without checking any of them.
 */
package unnamed;

/** What the main screen is drawn from: the UI state and the actions its controls call. */
public final class ScreenState {
    public final StateStream state;
    /**
     * Receives the SearchCommand objects built by ScreenContent.command.
     */
    public final ActionSource actions;
    // Play/stop toggle (Store kind 6).
    public final Store playlistSource;
    /**
     * Holds the search text that the field is kept in step with.
     */
    public final StateStream searchState;
    /**
     * Receives the full search text after each edit.
     */
    public final ActionSource searchActions;
    // Moves a favorite onto another's place (the default kind: OrderedStore.move).
    public final CallbackDispatcher dialogs;
    public final Store exitSource;
    public final Store exitAction;

    public ScreenState(StateStream state, ActionSource actions, Store playlistSource, StateStream searchState, ActionSource searchActions,
            CallbackDispatcher dialogs, Store exitSource, Store exitAction) {
        this.state = state;
        this.actions = actions;
        this.playlistSource = playlistSource;
        this.searchState = searchState;
        this.searchActions = searchActions;
        this.dialogs = dialogs;
        this.exitSource = exitSource;
        this.exitAction = exitAction;
    }
}
