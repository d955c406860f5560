// Stands in for Guava RegularImmutableList.
package unnamed;

import java.util.Collection;

public class ArraySeq extends ImmutableSeq {
    public ArraySeq(Collection values) {
        super(values);
    }
}
