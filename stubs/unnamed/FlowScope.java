// Stands in for a kotlinx flow scope holding its context.
package unnamed;

public class FlowScope {
    public ScopeContext context;
}
