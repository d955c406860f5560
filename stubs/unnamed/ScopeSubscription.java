// Stands in for the subscription ScopeCloser keeps (never read)
package unnamed;

public interface ScopeSubscription {
}
