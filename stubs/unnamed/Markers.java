// Stands in for Composer.Companion.Empty: what rememberedValue() returns for a slot not yet written.
package unnamed;

public final class Markers {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
