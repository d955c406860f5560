/*
 * A TextPaint that remembers the last color, shader, blend mode, stroke, shadow and decoration it
 * applied, and skips platform calls when a value repeats. Some settings go through a PaintWrapper
 * around this paint that is created on first use. A solid color and a shader replace each other:
 * setting one clears the cached other, so the next call of the other kind is not skipped as a
 * repeat.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import java.lang.invoke.VarHandle;

public final class StyledTextPaint extends TextPaint {
    public ColorValue color;
    // Starts at the code of the paint's own default, 3 (SrcOver).
    public byte blendMode = 3;
    public Fill shader;
    public ValueHolder shaderHolder;
    public PackedSize shaderSize;
    public PaintStyle stroke;
    public ShadowSpec shadow;
    public DecorationFlags textDecoration;

    public PaintWrapper helper;

    public final PaintWrapper getHelper() {
        PaintWrapper helper = this.helper;
        if (helper != null) return helper;
        return this.helper = new PaintWrapper(this);
    }

    /**
     * Skipped when the code matches the cached one; the wrapper applies the code before the cache
     * is updated.
     */
    public final void setAlphaValue(int blendMode) {
        if (blendMode == this.blendMode) return;
        this.getHelper().setAlphaValue(blendMode);
        this.blendMode = (byte) blendMode;
    }

    /**
     * null clears every shader field and the platform shader. A SolidFill becomes a color with
     * alpha folded in. A ShaderFill rebuilds the derived shader holder only when the brush or size
     * has changed and the size is set. It then installs the holder's current shader on the wrapped
     * paint and applies alpha on its own.
     */
    public final void setShaderFill(Fill brush, long handle, float alpha) {
        if (brush == null) {
            this.shader = null;
            this.shaderHolder = null;
            this.shaderSize = null;
            this.setShader(null);
            return;
        }
        if (brush instanceof SolidFill) {
            this.setColorValue(Outcome.copyWithAlpha(alpha, ((SolidFill) brush).color));
        } else if (brush instanceof ShaderFill) {
            if (!TimeUtil.areEqual(this.shader, brush) || this.shaderSize == null || !PackedSize.areEqual(shaderSize.packed, handle)) {
                // both packed halves are NaN: the size is not set
                if (handle != 9205357640488583168L) {
                    shader = brush;
                    shaderSize = PackedSize.of(handle);

                    // Captures brush and size for the derived holder; the fence orders these
                    // stores before the lambda is handed to StateFactory.
                    var listen = new ModeLambda((byte) 4);
                    listen.target = brush;
                    listen.size = handle;
                    VarHandle.storeStoreFence();

                    shaderHolder = StateFactory.derived(listen);
                }
            }
            var helper = this.getHelper();
            ValueHolder shader = shaderHolder;
            helper.shader = shader != null ? (Shader) shader.getValue() : null;
            var paint = (Paint) helper.paint;
            paint.setShader((Shader) helper.shader);
            // Dropping the cached color makes the next setColorValue apply even if it repeats the
            // old color, since the shader now overrides it.
            color = null;
            PaintUtils.setAlpha(this, alpha);
        } else {
            Errors.unreachable();
        }
    }

    /**
     * Applies only a specified color that differs from the cache, and a solid color also clears
     * any shader so the two never combine.
     */
    public final void setColorValue(long value) {
        var colorValue = color;
        if ((colorValue == null ? true : !ColorComparator.matches(colorValue.value, value)) && value != Colors.UNSPECIFIED) {
            this.color = ColorValue.of(value);
            this.setColor(Colors.toArgb(value));
            this.shader = null;
            this.shaderHolder = null;
            this.shaderSize = null;
            this.setShader(null);
        }
    }

    /**
     * A null or unchanged style is ignored. The fill style sets FILL; a StrokeStyle sets style
     * code 1 on the wrapper, then width, miter, join and cap, and clears any path effect.
     */
    public final void setStroke(PaintStyle stroke) {
        if (stroke == null) return;
        if (!TimeUtil.areEqual(this.stroke, stroke)) {
            this.stroke = stroke;

            if (stroke.equals(FillStyle.INSTANCE)) {
                this.setStyle(Paint.Style.FILL);
            } else if (stroke instanceof StrokeStyle) {
                this.getHelper().setStyleCode(1);

                StrokeStyle providedStroke = (StrokeStyle) stroke;

                ((Paint) this.getHelper().paint).setStrokeWidth(providedStroke.width);
                ((Paint) this.getHelper().paint).setStrokeMiter(providedStroke.miter);
                this.getHelper().setJoin(providedStroke.join);
                this.getHelper().setCap(providedStroke.cap);
                ((Paint) this.getHelper().paint).setPathEffect(null);
            } else {
                Errors.unreachable();
            }
        }
    }

    public final void setShadow(ShadowSpec shadow) {
        if (shadow == null) return;
        if (!TimeUtil.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (shadow.equals(ShadowSpec.NONE)) {
                this.clearShadowLayer();
            } else {
                // A blur of 0 is replaced with the smallest positive float because setShadowLayer
                // removes the shadow layer at radius 0. The offset packs x as float bits in the
                // high 32 bits and y in the low 32.
                this.setShadowLayer(
                        shadow.blurRadius == 0.0f ? Float.MIN_VALUE : shadow.blurRadius,
                        Float.intBitsToFloat((int) (shadow.offset >> 32)),
                        Float.intBitsToFloat((int) (shadow.offset & 0xFFFFFFFFL)),
                        Colors.toArgb(shadow.color)
                );
            }
        }
    }

    public final void setDecoration(DecorationFlags dec) {
        if (dec == null) return;
        if (!TimeUtil.areEqual(this.textDecoration, dec)) {
            this.textDecoration = dec;
            // Bit 1 of the mask means underline and bit 2 strike-through, and (mask | bit) == mask
            // tests the bit. So mask 3 turns both on, and mask 2 turns on only strike-through.
            this.setUnderlineText((dec.mask | 1) == dec.mask);
            this.setStrikeThruText((dec.mask | 2) == dec.mask);
        }
    }

    public StyledTextPaint(int flags) {
        super(flags);
    }
}
