// Stands in for compose-runtime ProvidableCompositionLocal: a key whose default comes from a factory made once.
package unnamed;

public final class LazyStore {
    public final kotlin.jvm.functions.Function0<?> factory;
    private Object value;
    private boolean made;

    public LazyStore(kotlin.jvm.functions.Function0<?> factory) {
        this.factory = factory;
    }

    public synchronized Object defaultValue() {
        if (!made) {
            value = factory == null ? null : factory.invoke();
            made = true;
        }
        return value;
    }

    /** One provided value, given to Composer.startProviders. */
    public LocalMap provides(Object value) {
        LocalMap map = new LocalMap(null);
        map.values.put(this, value);
        return map;
    }
}
