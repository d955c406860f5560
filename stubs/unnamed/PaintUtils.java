// Stands in for ui-text AndroidTextPaint's setAlpha: NaN leaves the alpha, otherwise 0..1 to 0..255.
package unnamed;

import android.text.TextPaint;

public final class PaintUtils {
    public static void setAlpha(TextPaint paint, float alpha) {
        if (Float.isNaN(alpha)) return;
        paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
    }
}
