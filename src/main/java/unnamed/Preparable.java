/*
 * Two-step lifecycle: prepare may throw IOException, while release throws no checked exception.
 */
package unnamed;

import java.io.IOException;

public interface Preparable {
   void prepare() throws IOException;

   void release();
}
