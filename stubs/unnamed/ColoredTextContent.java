// Stands in for the content lambda of material3's TextField: an EditText showing text, reporting edits to hinted.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ColoredTextContent implements CoroutineScopeFunction {
    public Modifier color;
    public TextColors contentColor;
    public TextValue text;
    public Callback hinted;
    public boolean selectable, supposedMinValidChar, locale;
    public TextStyle style;
    public InputOptions fontWeight;
    public InputActions paddingValues;
    public int charset;
    public TextTransform paint;
    public ScopeState revertColorState;
    public SlotContent fonts, fonts1, fonts2;
    public NodeShape verticalAlignment;

    @Override
    public Object invoke(Object c, Object changed) {
        // Unlike material3's TextField, which draws its own label, placeholder, indicator and
        // container, this emits a bare EditText; only text, paint, selectable, charset,
        // supposedMinValidChar, style and hinted affect it.
        Composer composer = (Composer) c;
        EditText field = composer.leaf(-306109195, EditText::new, color);
        String shown = String.valueOf(paint.filter(text.text));
        if (!shown.contentEquals(field.getText())) field.setText(shown);
        field.setEnabled(selectable);
        field.setMaxLines(charset);
        if (supposedMinValidChar) field.setSingleLine(true);
        long argb = style.color();
        // 16 is Color.Unspecified; an sRGB colour keeps its ARGB in the high 32 bits.
        if (argb != 16L) field.setTextColor((int) (argb >>> 32));
        ColoredTextContent current = this;
        Object watcher = field.getTag(R_TAG);
        if (watcher instanceof Watcher) {
            ((Watcher) watcher).content = current;
        } else {
            Watcher w = new Watcher();
            w.content = current;
            field.setTag(R_TAG, w);
            field.addTextChangedListener(w);
        }
        return kotlin.Unit.INSTANCE;
    }

    // A tag key in the app range that no resource uses.
    static final int R_TAG = 0x7f0f_fe01;

    static final class Watcher implements TextWatcher {
        ColoredTextContent content;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        public void afterTextChanged(Editable s) {
            String now = s.toString();
            if (!now.equals(content.text.text)) content.hinted.mapLabel(new TextValue(now));
        }
    }
}
