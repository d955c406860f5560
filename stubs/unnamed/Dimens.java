// Stands in for foundation-layout SizeKt: fillMaxWidth, width, height and size modifiers (dp).
package unnamed;

public final class Dimens {
    public static final FillModifier base = new FillModifier((byte) 0);

    /**
     * Unlike Compose's Modifier.width, this takes no receiver modifier, so the result is not
     * chained onto one.
     */
    public static Modifier width(float dp) {
        FillModifier m = new FillModifier((byte) 1);
        m.a = dp;
        return m;
    }

    public static Modifier withHeight(Modifier modifier, float dp) {
        FillModifier m = new FillModifier((byte) 2);
        m.b = dp;
        return modifier.then(m);
    }

    public static Modifier sizeOf(Modifier modifier, float dp) {
        FillModifier m = new FillModifier((byte) 3);
        m.a = dp;
        m.b = dp;
        return modifier.then(m);
    }
}
