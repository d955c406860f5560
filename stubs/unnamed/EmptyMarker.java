// Stands in for the Composer.Empty sentinel type.
package unnamed;

public final class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
