// Stands in for M3 Text: a TextView; colour, size and weight from the arguments, then the style, then the theme.
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public final class Texts {
    /** defaults bit 2 means color was not given. overflow 2 is Ellipsis; maxLines 0 means no limit. */
    public static void show(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        TextView view = composer.leaf(1004, TextView::new, modifier);
        if ((defaults & 4) != 0) color = Colors.UNSPECIFIED;
        if (color == Colors.UNSPECIFIED && style != null) color = style.color;
        // M3 Text falls back to LocalContentColor instead.
        if (color == Colors.UNSPECIFIED) color = ((ThemeHolder) composer.consume(ColorSchemeLocal.LOCAL)).colorScheme.q;
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
        view.setTextColor(Colors.toArgb(color));
        // fontSize, fontWeight, letterSpacing, lineHeight and minLines are ignored; M3 Text
        // applies them.
        if (style != null && style.sizeSp > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.sizeSp);
        view.setTypeface(null, style != null && style.bold ? Typeface.BOLD : Typeface.NORMAL);
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        view.setHorizontallyScrolling(!softWrap && maxLines == 1);
        view.setEllipsize(overflow == 2 ? TextUtils.TruncateAt.END : null);
    }
}
