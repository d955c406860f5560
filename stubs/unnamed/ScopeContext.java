// Stands in for a kotlinx scope context that delegates to another scope.
package unnamed;

public class ScopeContext {
    public Object delegate;
}
