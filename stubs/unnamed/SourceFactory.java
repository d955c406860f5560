// Stands in for Media3 DataSource.Factory; here it makes the OkHttp caller that does the request.
package unnamed;

public interface SourceFactory {
    okhttp3.Call.Factory create();
}
