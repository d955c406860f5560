// Stands in for a Kotlin Ref.ObjectRef-like holder (value = the held object).
package unnamed;

public class OwnerRef {
    public Object value;
}
