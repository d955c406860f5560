// Stands in for the receiver a FutureListener submits to.
package unnamed;

public interface RequestTarget {
    void submit(RequestData data, ResultWrapper result);
}
