// Stands in for ui-graphics ColorKt (Color(...), toArgb) and M3 Icon(painter); colours are Compose's packed longs (sRGB: argb << 32; 16 = Unspecified).
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class Colors {
    public static final long UNSPECIFIED = 16L;
    /** Rec. 709 luminance weights of red, green and blue. */
    public static final double[] weights = {0.2126, 0.7152, 0.0722};

    public static long rgb(int red, int green, int blue) {
        return argb(255, red, green, blue);
    }

    public static long argb(int alpha, int red, int green, int blue) {
        long argb = ((long) (alpha & 255) << 24) | ((red & 255) << 16) | ((green & 255) << 8) | (blue & 255);
        return argb << 32;
    }

    /** Components 0..1; the unspecified colour space gives Color.Unspecified. */
    public static long fromComponents(float red, float green, float blue, float alpha, ColorSpaceRef space) {
        if (space == null || space.unspecified) return UNSPECIFIED;
        return argb(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
    }

    /**
     * Compose converts a colour in another space to sRGB first; this takes the high 32 bits as
     * they are.
     */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static void draw(ContentPainter painter, Modifier modifier, long tint, Composer composer, int changed) {
        Icons.icon(painter, null, modifier, tint, composer, changed, 0);
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
