// Stands in for M3 LocalContentColor (boxed colour; black by default).
package unnamed;

public final class ContentColorLocal {
    public static final LazyStore LOCAL = new LazyStore(() -> ColorValue.of(Colors.rgb(0, 0, 0)));
}
