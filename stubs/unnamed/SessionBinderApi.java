// Stands in for Media3 IMediaSession as the controller holds it.
package unnamed;

import android.os.IInterface;

public interface SessionBinderApi extends IInterface {
}
