/*
 * Declares a composable entry point that accepts its parameters and ignores them.
 */
package unnamed;

/**
 * The app composable that ScopeInvoker restarts with autoPlay, repeat and a function reference.
 * Nothing in the program builds a ScopeInvoker, so what it shows is not known; it composes nothing.
 */
public final class Composables {
    public static void render(boolean autoPlay, boolean repeat, Store session, Composer composer, int changed) {
    }
}
