/*
 * Value object for a pointer icon type stored as a short; equality needs exactly this class and
 * the same type, and the hash is the type itself.
 */
package unnamed;

public final class PointerIcon implements PointerIconType {
    public final short type;

    public PointerIcon(final int type) {
        // The int is narrowed to 16 bits, so values outside the short range wrap.
        this.type = (short) type;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            final Class<?> otherClass = (o != null) ? o.getClass() : null;
            if (PointerIcon.class.equals(otherClass)) {
                if (this.type == ((PointerIcon) o).type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        return TextUtil.enclose(this.type, "AndroidPointerIcon(type=", ")");
    }
}
