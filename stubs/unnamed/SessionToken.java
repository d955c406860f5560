// Stands in for Media3 SessionToken together with its SessionTokenImplBase (impl is the token itself).
package unnamed;

import android.content.ComponentName;
import android.media.session.MediaSession;
import android.os.Bundle;

public class SessionToken {
    public final SessionToken impl = this;
    public final int uid;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final String packageName;
    public final SessionBinderApi binder;
    public final Bundle extras;
    public final MediaSession.Token platformToken;
    public final String packageNameOverride;
    /**
     * No constructor sets component, so componentName() is null until it is assigned; Media3's
     * SessionTokenImplBase sets it in its constructor.
     */
    public ComponentName component;

    public SessionToken(int uid, int libraryVersion, int interfaceVersion, String packageName, SessionBinderApi binder,
            Bundle extras, MediaSession.Token platformToken, String packageNameOverride) {
        this.uid = uid;
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.extras = extras;
        this.platformToken = platformToken;
        this.packageNameOverride = packageNameOverride;
    }

    public MediaSession.Token getPlatformToken() {
        return platformToken;
    }

    public int getUid() {
        return uid;
    }

    public String getPackageName() {
        return packageName;
    }

    public ComponentName componentName() {
        return component;
    }
}
