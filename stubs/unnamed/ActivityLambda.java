// Stands in for the producers of by viewModels(): kind 0 the factory's input (the Application), 1 the view model store, 2 the creation extras.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActivityLambda implements Function0<Object> {
    public final byte kind;
    public BaseActivity activity;

    public ActivityLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getApplication();
            case 1:
                return activity.viewModelStore;
            default:
                // Returns the Intent's extras Bundle or null, where by viewModels() gives a
                // CreationExtras object.
                return activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        }
    }
}
