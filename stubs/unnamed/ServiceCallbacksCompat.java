// Stands in for MediaBrowserServiceCompat.ServiceCallbacksCompat (a = the client's Messenger).
package unnamed;

public class ServiceCallbacksCompat {
    public Object a;
}
