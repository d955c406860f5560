// Stands in for compose-ui-text's LocalTextStyle; the default has an unspecified colour (16).
package unnamed;

public final class TextStyleLocals {
    public static final LazyStore STYLE = new LazyStore(() -> new TextStyle(16L));
}
