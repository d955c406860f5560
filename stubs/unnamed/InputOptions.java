// Stands in for foundation's KeyboardOptions.
package unnamed;

public final class InputOptions {
}
