// Stands in for MediaBrowserServiceCompat.ServiceBinderImpl (k = the outer service).
package unnamed;

public class ServiceBinderImpl {
    public Object k;
}
