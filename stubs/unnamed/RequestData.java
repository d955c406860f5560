// Stands in for the data of a request submitted by a FutureListener.
package unnamed;

public class RequestData {
}
