// Stands in for kotlinx-serialization's ESCAPE_STRINGS (a) and ESCAPE_MARKERS (b) JSON tables.
package unnamed;

public final class JsonEscapes {
    public static final String[] a = new String[93];
    public static final byte[] b = new byte[93];

    static {
        // Control characters use \\uXXXX (marker 1) unless they have a short escape.
        for (int c = 0; c < 32; c++) {
            a[c] = String.format("\\u%04x", c);
            b[c] = 1;
        }
        String shorts = "\"\"\\\\\bb\tt\nn\ff\rr";
        for (int i = 0; i < shorts.length(); i += 2) {
            char c = shorts.charAt(i), m = shorts.charAt(i + 1);
            a[c] = "\\" + m;
            b[c] = (byte) m;
        }
    }
}
