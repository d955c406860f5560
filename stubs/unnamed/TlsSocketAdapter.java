// Stands in for OkHttp's SocketAdapter (TLS extensions on a platform socket).
package unnamed;

public interface TlsSocketAdapter {
}
