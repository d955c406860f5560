// Stands in for kotlinx.serialization SerialDescriptor (serialName, kind, elements)
package unnamed;

import java.util.Collections;
import java.util.List;

public interface TypeDescriptor {
    String getName();

    OptionBase getType();

    int getElementCount();

    String getElementName(int index);

    int indexOf(String name);

    boolean isOptional(int index);

    List getElementAnnotations(int index);

    TypeDescriptor getChild(int index);

    default boolean isNullable() {
        return false;
    }

    default boolean isInline() {
        return false;
    }

    default List getAnnotations() {
        return Collections.emptyList();
    }
}
