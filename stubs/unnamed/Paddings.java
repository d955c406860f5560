// Stands in for foundation-layout PaddingKt.padding(start, top, end, bottom).
package unnamed;

public final class Paddings {
    public static Modifier of(Modifier modifier, float start, float top, float end, float bottom) {
        // Negative values pass here; Compose's padding rejects them.
        FillModifier m = new FillModifier((byte) 4);
        m.a = start;
        m.b = top;
        m.c = end;
        m.d = bottom;
        return modifier.then(m);
    }
}
