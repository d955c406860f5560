// Stands in for two merged classes: kotlinx.serialization SerialKind (base of PrimitiveType/OptionValue) and Guava's AndPredicate over components
package unnamed;

import java.util.List;

public class OptionBase implements ElementFilter {
    public List components;

    @Override
    public boolean apply(Object element) {
        for (Object c : components) {
            if (!((ElementFilter) c).apply(element)) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return components != null ? "Predicates.and(" + components + ")" : getClass().getSimpleName();
    }
}
