// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (asStateFlow()): reads through to its source.
package unnamed;

public final class ReadOnlyFlow extends StateStream {
    public final MutableFlow source;
    public final Object job;

    public ReadOnlyFlow(MutableFlow source, Object job) {
        super(null);
        this.source = source;
        this.job = job;
    }

    @Override
    public Object getValue() {
        return source.getValue();
    }

    /**
     * Throws here, whereas kotlinx's ReadonlyStateFlow has no value setter at all.
     */
    @Override
    public void setValue(Object newValue) {
        throw new UnsupportedOperationException("read only");
    }
}
