// Stands in for kotlin.text CharsKt.checkRadix; forwards to kotlin.
package unnamed;

public final class RadixChecks {
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
