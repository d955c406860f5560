// Stands in for Modifier.testTag (found with View.findViewWithTag) and remember { MutableInteractionSource() }.
package unnamed;

public final class Tags {
    public static Modifier withTag(Modifier modifier, String tag) {
        FillModifier m = new FillModifier((byte) 5);
        m.tag = tag;
        return modifier.then(m);
    }

    public static ScopeState rememberScope(Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Markers.EMPTY) {
            value = new ScopeState();
            composer.updateRememberedValue(value);
        }
        return (ScopeState) value;
    }
}
