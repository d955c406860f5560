// Stands in for Compose foundation's text-classification result: text, selection, classification and action icons.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;
import java.util.List;

public final class ClassifiedText {
    public CharSequence text;
    public long range;
    public TextClassification classification;
    public List<Drawable> icons;
}
