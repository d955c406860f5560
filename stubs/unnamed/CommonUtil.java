// Stands in for collectIsFocusedAsState and Media3's Log.w.
package unnamed;

public final class CommonUtil {
    // The interaction source emits no focus interactions here, so the remembered state stays false.
    public static ValueHolder collectFocused(Object interactions, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == Markers.EMPTY) {
            remembered = StateFactory.mutable(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        return (ValueHolder) remembered;
    }

    public static void logWarning(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
