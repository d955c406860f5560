// Stands in for an optional @Composable slot (label, placeholder, icon) of a text field.
package unnamed;

public interface SlotContent extends CoroutineScopeFunction {
}
