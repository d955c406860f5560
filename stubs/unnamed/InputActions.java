// Stands in for foundation's KeyboardActions.
package unnamed;

public final class InputActions {
}
