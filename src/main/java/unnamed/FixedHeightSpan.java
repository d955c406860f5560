/*
 * Forces every line the span covers to one fixed height by rewriting the line's font metrics,
 * keeping the descent's proportion of the original height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedHeightSpan implements LineHeightSpan
{
    public float fixedHeight;

    @Override
    public final void chooseHeight(final CharSequence text, final int start, final int end, final int spanStartV, final int lineHeight, final Paint.FontMetricsInt fontMetricsInt) {
        final int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A zero or negative height would divide by zero in the scale below, so such metrics stay
        // unchanged.
        if (currentHeight <= 0) {
            return;
        }
        final int targetHeight = (int) (float) Math.ceil(this.fixedHeight);
        // scale the descent to the target height, the ascent takes the rest
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * (targetHeight * 1.0f / currentHeight));
        // Example: ascent -20, descent 5 and fixedHeight 50 give a scale of 2, descent ceil(10) =
        // 10 and ascent 10 - 50 = -40.
        fontMetricsInt.ascent = fontMetricsInt.descent - targetHeight;
    }
}
