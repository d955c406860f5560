// Stands in for the session-side listener a DispatchTask hands a controller to.
package unnamed;

public interface ListenerTarget {
    void dispatch(ClientInfo client);
}
