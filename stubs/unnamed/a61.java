// Stands in for Guava ListenableFuture
package unnamed;

public interface a61 extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
