// Stands in for an unidentified keyed entry: a short key, a label and two states (value, enabled).
package unnamed;

public final class KeyedEntry {
    public short key;
    public String label;
    public ValueHolder valueState;
    public ValueHolder enabledState;
}
