// Stands in for Media3 PositionHolder: where an extractor asks its input to seek to.
package unnamed;

public final class PositionHolder {
    public long position;
}
