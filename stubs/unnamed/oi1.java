// Stands in for MediaBrowserServiceCompat.ServiceCallbacksCompat (a = the client's Messenger).
package unnamed;

public class oi1 {
    public Object a;
}
