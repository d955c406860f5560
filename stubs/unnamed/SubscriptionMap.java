// Stands in for MediaBrowserCompat's ArrayMap of subscriptions.
package unnamed;

import java.util.HashMap;

public class SubscriptionMap extends HashMap<String, Object> {
}
