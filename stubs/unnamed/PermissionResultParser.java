// Stands in for androidx.activity ActivityResultContract.parseResult of RequestMultiplePermissions.
package unnamed;

import android.content.Intent;
import java.util.Map;

public interface PermissionResultParser {
    Map parsePermissionResults(Intent intent, int resultCode);
}
