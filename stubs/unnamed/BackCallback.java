// Stands in for androidx.activity.OnBackPressedCallback as built by addCallback(owner) { ... }.
package unnamed;

public final class BackCallback {
    public OwnerLambda onBack;
    public boolean enabled;

    public void handleOnBackPressed() {
        onBack.invoke();
    }
}
