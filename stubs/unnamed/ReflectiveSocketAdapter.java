// Stands in for OkHttp AndroidSocketAdapter: the Conscrypt socket methods found by reflection.
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveSocketAdapter implements TlsSocketAdapter {
    public Class socketClass;
    public Method setUseSessionTickets;
    public Method getAlpnSelectedProtocol;
    public Method setAlpnProtocols;
}
