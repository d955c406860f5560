// Stands in for androidx.collection ObjectScatterSet: one metadata byte a slot (below 0x80 full, 0x80 empty, 0xFE deleted)
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectScatterSet {
    public Object[] elements = new Object[0];
    public long[] metadata = {0x80808080808080FFL};

    private int indexOf(Object e) {
        // Scans every slot in order, where the androidx set probes from the element's hash.
        for (int i = 0; i < elements.length; i++) {
            if (((metadata[i >> 3] >>> ((i & 7) << 3)) & 0xFFL) < 0x80L && Objects.equals(elements[i], e)) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(Object e) {
        return indexOf(e) >= 0;
    }

    public boolean remove(Object e) {
        int i = indexOf(e);
        if (i < 0) {
            return false;
        }
        int shift = (i & 7) << 3;
        metadata[i >> 3] = (metadata[i >> 3] & ~(0xFFL << shift)) | (0xFEL << shift);
        elements[i] = null;
        return true;
    }

    public void clear() {
        Arrays.fill(metadata, 0x8080808080808080L);
        int end = elements.length;
        // the sentinel byte after the last slot ends every scan
        metadata[end >> 3] |= 0xFFL << ((end & 7) << 3);
        Arrays.fill(elements, null);
    }
}
