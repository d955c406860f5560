// Stands in for a Compose default-value holder that ByteKind keeps as a constant; nothing reads it.
package unnamed;

public final class DefaultProvider {
}
