// Stands in for MediaBrowserServiceCompat.ServiceBinderImpl (k = the outer service).
package unnamed;

public class bc1 {
    public Object k;
}
