/*
 * A plain mutable holder; a click on an action left null does nothing, because ActionClick checks
 * for null before invoking.
 */
package unnamed;

/** The status card's button actions; the card remembers its click handlers by this object's identity. */
public final class ContentActions {
    /** Starts the current station or stops playback (as the view model's play/stop toggle). */
    public NoArgFunction togglePlay;
    /** Adds the loaded station to the favourites or removes it. */
    public NoArgFunction toggleFavourite;
    public NoArgFunction exitAction;
    /** Draws a divider before the playback indicator. */
    public boolean showDivider;
}
