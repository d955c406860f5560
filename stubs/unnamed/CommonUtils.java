// Stands in for Media3 Util/Assertions statics used by merged code.
package unnamed;

public final class CommonUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
