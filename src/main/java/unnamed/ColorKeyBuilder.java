/*
 * Returns a lazily built value chosen by kind: kind 13 gives the default colour scheme, and any
 * other kind loads the radioresampler native library and returns 0L.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers. Kind 13: the default colour scheme (Material light). Kind 26: loads the
 * native resampler and gives its shared state; the C side keeps no state, so that is 0.
 */
public final class ColorKeyBuilder implements Function0<Object> {
    public final byte kind;

    public ColorKeyBuilder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            // All four caller colours take their defaults.
            return ColorSchemeTokens.createColorScheme(0L, 0L, 0L, 0L, 0x2001108);
        }
        System.loadLibrary("radioresampler");
        return 0L;
    }
}
