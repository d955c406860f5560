// Stands in for statics: Media3 CeaUtil.consume / consumeCcData and Kotlin's mutableListOf / toList.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SharedHelpers {
    // CEA-608/708 caption data in SEI messages: radio streams carry no video, so there is nothing to pass on.
    public static void consumeSamples(long timeUs, ScratchBuffer buffer, Object[] outputs) {
        buffer.setPosition(buffer.limit);
    }

    public static void consumeAllSamples(long timeUs, ScratchBuffer buffer, Object[] outputs) {
        buffer.setPosition(buffer.limit);
    }

    public static ArrayList newList() {
        return new ArrayList();
    }

    public static List freeze(List list) {
        return java.util.Collections.unmodifiableList(new ArrayList(list));
    }
}
