// Stands in for OkHttp DeferredSocketAdapter.Factory: builds a socket adapter for the sockets it recognises.
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    TlsSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
