/*
 * Value object of window settings. The constructor derives flags from focusable and touchable and
 * fixes the rest: window type 1002, no token, NaN alpha and dim amount, and all four boolean
 * fields true whatever the arguments.
 */
package unnamed;

import android.os.IBinder;

public final class WindowConfig
{
    public final int flags;
    public final int windowType;
    public final float alpha;
    public final float dimAmount;
    public final boolean isAnimated;
    public final boolean isSecure;
    public final boolean isFocusable;
    public final boolean isTouchable;
    public final IBinder token;

    public WindowConfig(final int baseFlags, final boolean focusable, final boolean touchable)
    {
        // 0x40000 watches outside touches; 0x8 additionally marks the window as not focusable
        int i;
        if (!focusable) {
            // Example: focusable and touchable both false give 0x40008 | 0x200 = 0x40208.
            i = 262152;
        }
        else {
            i = 262144;
        }
        // 0x200 lets the window extend beyond the screen
        if (!touchable) {
            i |= 0x200;
        }
        this.flags = i;
        this.isAnimated = true;
        this.isSecure = true;
        this.isFocusable = true;
        this.isTouchable = true;
        this.windowType = 1002;
        this.token = null;
        this.alpha = Float.NaN;
        this.dimAmount = Float.NaN;
    }

    @Override
    public final boolean equals(final Object o) {
        // dimAmount needs the isNaN branch because NaN == NaN is false; without it two configs
        // built by the constructor would not be equal.
        return this == o || (o instanceof WindowConfig && this.flags == ((WindowConfig)o).flags && this.isAnimated == ((WindowConfig)o).isAnimated && this.isSecure == ((WindowConfig)o).isSecure && this.isFocusable == ((WindowConfig)o).isFocusable && this.isTouchable == ((WindowConfig)o).isTouchable && this.windowType == ((WindowConfig)o).windowType && TimeUtil.areEqual(this.token, ((WindowConfig)o).token) && Dimensions.areEqual(this.alpha, ((WindowConfig)o).alpha) && ((Float.isNaN(this.dimAmount) && Float.isNaN(((WindowConfig)o).dimAmount)) || this.dimAmount == ((WindowConfig)o).dimAmount));
    }

    @Override
    public final int hashCode() {
        // Float.hashCode maps every NaN to one hash, so configs that equals matches through the
        // NaN rule also hash alike on dimAmount.
        return Float.hashCode(this.dimAmount) + CommonHelpers.mixFloat(this.alpha, ((((CommonHelpers.mixBoolean(CommonHelpers.mixBoolean(CommonHelpers.mixBoolean(this.flags * 31, 31, this.isAnimated), 31, this.isSecure), 31, this.isFocusable) + Boolean.hashCode(this.isTouchable)) * 31 + 1237) * 31 + this.windowType) * 31 + ((this.token != null) ? this.token.hashCode() : 0)) * 31, 31);
    }
}
