// Stands in for okhttp3.internal.platform.android.AndroidLog: configured loggers and their logcat tags.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LogConfig {
    public static final CopyOnWriteArraySet configuredLoggers = new CopyOnWriteArraySet();
    public static final Map loggerTags = new LinkedHashMap();

    static {
        loggerTags.put("com.squareup.okhttp.OkHttpClient", "OkHttp");
        loggerTags.put("okhttp3.OkHttpClient", "OkHttp");
        loggerTags.put("okhttp3.mockwebserver.MockWebServer", "MockWebServer");
        loggerTags.put("okhttp3.internal.http2.Http2", "OkHttp-Http2");
        loggerTags.put("okhttp3.internal.concurrent.TaskRunner", "OkHttp-TaskRunner");
    }
}
