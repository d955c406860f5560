// Stands in for Guava FutureCallback: told of a future's value or failure.
package unnamed;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable t);
}
