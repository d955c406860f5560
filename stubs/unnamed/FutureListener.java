// Stands in for a future callback that submits a request and hands on its result.
package unnamed;

public interface FutureListener {
    void onResult(Object receiver, ResultFuture future);
}
