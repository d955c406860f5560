// Stands in for compose-ui Alignment constants (kind 0 left, 1 center, 2 right, 4 top, 5 bottom), mapped to Android gravity.
package unnamed;

import android.view.Gravity;

public final class EdgeAlignment {
    public final byte kind;

    public EdgeAlignment(byte kind) {
        this.kind = kind;
    }

    public int gravity() {
        switch (kind) {
            case 0: return Gravity.START;
            case 2: return Gravity.END;
            case 4: return Gravity.TOP;
            case 5: return Gravity.BOTTOM;
            default: return Gravity.CENTER;
        }
    }
}
