// Stands in for Media3 AudioProcessor.StreamMetadata.DEFAULT, passed to flush.
package unnamed;

public final class FlushParams {
    public static final FlushParams DEFAULT = new FlushParams();
}
