// Stands in for com.google.common.base.Supplier as ExoPlayer.Builder's component suppliers.
package unnamed;

public interface ValueSupplier extends com.google.common.base.Supplier<Object> {
    @Override
    Object get();
}
