// Stands in for androidx.lifecycle.ViewModelLazy: finds the view model in the store or makes it with the default (Application) factory.
package unnamed;

import android.app.Application;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LazyViewModel implements kotlin.Lazy<Object> {
    public ClassRef viewModelClass;
    public Function0<Object> storeProducer;
    public Function0<Object> factoryProducer;
    public Function0<Object> extrasProducer;
    private Object cached;

    @Override
    public Object getValue() {
        if (cached != null) return cached;
        Map<String, Object> store = (Map<String, Object>) storeProducer.invoke();
        Class<?> type = viewModelClass.jClass;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
        Object model = store.get(key);
        if (model == null) {
            // Here factoryProducer yields the Application and extrasProducer is never called; in
            // ViewModelLazy it yields a ViewModelProvider.Factory.
            Application app = (Application) factoryProducer.invoke();
            try {
                try {
                    model = type.getConstructor(Application.class).newInstance(app);
                } catch (NoSuchMethodException e) {
                    model = type.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type, e);
            }
            store.put(key, model);
        }
        cached = model;
        return model;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
