// Stands in for foundation-layout FillElement, SizeElement, PaddingElement, ui TestTagElement and CombinedModifier (by kind).
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class FillModifier implements Modifier {
    public final byte kind;
    /** dp: width/height for kinds 1-3, start/top/end/bottom padding for kind 4. */
    public float a, b, c, d;
    public String tag;
    public Modifier outer, inner;

    public FillModifier(byte kind) {
        this.kind = kind;
    }

    @Override
    public void applyTo(View view, LinearLayout.LayoutParams params) {
        float density = view.getResources().getDisplayMetrics().density;
        switch (kind) {
            case 0: // fillMaxWidth
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case 1: // width
                params.width = Math.round(a * density);
                break;
            case 2: // height
                params.height = Math.round(b * density);
                break;
            case 3: // size
                params.width = Math.round(a * density);
                params.height = Math.round(b * density);
                break;
            case 4: // padding
                // This replaces the view's padding, so chained padding kinds don't add up here. In
                // Compose, chained padding modifiers add together.
                view.setPaddingRelative(Math.round(a * density), Math.round(b * density), Math.round(c * density), Math.round(d * density));
                break;
            case 5: // testTag: found with View.findViewWithTag
                view.setTag(tag);
                break;
            default: // outer then inner
                // Inner is applied after outer, so inner's width, height or padding overwrites
                // outer's. In Compose, the outer size modifier keeps its size.
                outer.applyTo(view, params);
                inner.applyTo(view, params);
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FillModifier)) return false;
        FillModifier m = (FillModifier) o;
        return kind == m.kind && a == m.a && b == m.b && c == m.c && d == m.d && java.util.Objects.equals(tag, m.tag)
                && java.util.Objects.equals(outer, m.outer) && java.util.Objects.equals(inner, m.inner);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(kind, a, b, c, d, tag, outer, inner);
    }
}
