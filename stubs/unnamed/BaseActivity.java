// Stands in for androidx.activity.ComponentActivity: lifecycle events, a view model store and the back dispatcher on a plain Activity.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

public class BaseActivity extends Activity implements LifecycleSource {
    public final ActivityLifecycle activityLifecycle = new ActivityLifecycle(this);
    public final LazyValue backDispatcherLazy = new LazyValue(BackDispatcher::new);
    public final HashMap<String, Object> viewModelStore = new HashMap<>();

    @Override
    public ObservableLifecycle getLifecycle() {
        return activityLifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object retained = getLastNonConfigurationInstance();
        // The previous activity's entries are copied into this store, where androidx hands over
        // the same ViewModelStore object.
        if (retained != null) viewModelStore.putAll((HashMap<String, Object>) retained);
        activityLifecycle.handle(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityLifecycle.handle(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityLifecycle.handle(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        activityLifecycle.handle(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        activityLifecycle.handle(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        activityLifecycle.handle(LifecycleEvent.ON_DESTROY);
        // View models outlive a configuration change only.
        if (!isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }

    /** The view models outlive a recreation, as androidx's NonConfigurationInstances keep them. */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public void onBackPressed() {
        DispatcherState state = (DispatcherState) ((BackDispatcher) backDispatcherLazy.getValue()).stateLazy.getValue();
        if (!state.dispatch()) super.onBackPressed();
    }
}
