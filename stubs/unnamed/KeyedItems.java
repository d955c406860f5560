// Stands in for a kotlinx combine step: a scope and the key it combines for.
package unnamed;

public class KeyedItems {
    public ScopeContext scope;
    public Object key;
}
