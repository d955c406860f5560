// Stands in for ui-graphics AndroidPaint over a platform Paint: blend mode, style, join and cap by Compose's codes.
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class PaintWrapper {
    public Object paint;
    public Object shader;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
    }

    /** Compose BlendMode code; 3 (SrcOver) is the platform default. */
    public void setAlphaValue(int blendMode) {
        BlendMode[] modes = BlendMode.values();
        ((Paint) paint).setBlendMode(blendMode >= 0 && blendMode < modes.length ? modes[blendMode] : BlendMode.SRC_OVER);
    }

    public void setStyleCode(int style) {
        ((Paint) paint).setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public void setJoin(int join) {
        ((Paint) paint).setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }

    public void setCap(int cap) {
        ((Paint) paint).setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }
}
