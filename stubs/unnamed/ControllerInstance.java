// Stands in for Media3 MediaController as its legacy impl sees it (config = the controller's own connection hints).
package unnamed;

import android.os.Bundle;
import android.os.Handler;

public class ControllerInstance {
    public ControllerInstance config = this;
    public Handler handler;
    public ControllerCore impl;
    public Bundle hints;

    public Bundle connectionHints() {
        return hints;
    }
}
