// Stands in for the callback that completes a ResultFuture with a request's result.
package unnamed;

public class ResultWrapper {
    public final ResultFuture future;

    public ResultWrapper(ResultFuture future) {
        this.future = future;
    }
}
