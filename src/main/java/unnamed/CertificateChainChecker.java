package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Two checkers are equal only when they wrap the same trust manager instance. hashCode uses
 * identityHashCode to match.
 */
public final class CertificateChainChecker extends ChainCleaner
{
    public X509TrustManager trustManager;
    public X509TrustManagerExtensions trustExtensions;

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CertificateChainChecker && ((CertificateChainChecker) obj).trustManager == trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    @Override
    public final List checkServerTrusted(final String host, final List chain) {
        try {
            // Passes "RSA" as the auth type and host as the host name. A CertificateException is rethrown
            // as SSLPeerUnverifiedException, keeping the original as its cause.
            return trustExtensions.checkServerTrusted((X509Certificate[])chain.toArray(new X509Certificate[0]), "RSA", host);
        }
        catch (final CertificateException cause) {
            final SSLPeerUnverifiedException ex = new SSLPeerUnverifiedException(cause.getMessage());
            ex.initCause(cause);
            // sneakyThrow throws by itself. The throw here only tells the compiler that this path
            // never returns.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
