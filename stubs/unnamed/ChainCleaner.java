// Stands in for OkHttp's CertificateChainCleaner, its clean(chain, host) handed to checkServerTrusted(host, chain)
package unnamed;

import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;
import okhttp3.internal.tls.CertificateChainCleaner;

public abstract class ChainCleaner extends CertificateChainCleaner {
    public abstract List checkServerTrusted(String host, List chain);

    @Override
    public List clean(List chain, String hostname) throws SSLPeerUnverifiedException {
        return checkServerTrusted(hostname, chain);
    }
}
