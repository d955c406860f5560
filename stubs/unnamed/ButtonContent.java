// Stands in for the compiled ComposableSingletons lambdas of the status card's buttons: an icon with a label.
package unnamed;

public final class ButtonContent implements CoroutineScopeFunction {
    public final int iconRes;
    public final String label;

    public ButtonContent(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }

    /** Outside a button it draws its icon. */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Icons.icon(Images.painterResource(iconRes, c), label, null, Colors.UNSPECIFIED, c, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
