/*
 * Describes a named primitive type that has no child elements. The element count is 0, and every
 * per-element accessor throws IllegalStateException through throwNoElements, so the return after
 * each call is never reached. Equality and hashing use the name and the type together.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements TypeDescriptor
{
    public final String name;
    public final PrimitiveType type;

    /**
     * Creates descriptor for a primitive descriptor named {@code name}.
     */
    public PrimitiveDescriptor(String serialName, PrimitiveType kind) {
        name = serialName;
        type = kind;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final OptionBase getType() {
        return type;
    }

    @Override
    public final int getElementCount() {
        // Zero elements, matching the accessors below, which throw for any index or name.
        return 0;
    }

    @Override
    public final String getElementName(int index) {
        throwNoElements();
        return null; // unreachable
    }

    @Override
    public final int indexOf(String name) {
        throwNoElements();
        return -1; // unreachable
    }

    @Override
    public final boolean isOptional(int index) {
        throwNoElements();
        return false; // unreachable
    }

    @Override
    public final List getElementAnnotations(int index) {
        throwNoElements();
        return null; // unreachable
    }

    @Override
    public final TypeDescriptor getChild(int index) {
        throwNoElements();
        return null; // unreachable
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof PrimitiveDescriptor
            && name.equals(((PrimitiveDescriptor) other).name)
            && TimeUtil.areEqual(type, ((PrimitiveDescriptor) other).type);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; a null type or name throws NullPointerException
        // here.
        return type.hashCode() * 31 + name.hashCode();
    }

    @Override
    public final String toString() {
        return "PrimitiveDescriptor(" + name + ")";
    }

    public final void throwNoElements() {
        // For a descriptor named x the message reads "Primitive descriptor x does not have
        // elements".
        throw new IllegalStateException("Primitive descriptor " + name + " does not have elements");
    }
}
