/*
 * Abstract base for objects that turn a peer's certificate list into a cleaned list for a given
 * string. The companion's forTrustManager checks that the trust manager is not null, then
 * delegates creation of a concrete cleaner.
 */
package app.security;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import tb.g_2;
import tb.j_2;

public abstract class CertificateChainCleaner {

    public static final Companion INSTANCE_FACTORY = new Companion(null);

    public static final class Companion {
        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        public final CertificateChainCleaner forTrustManager(X509TrustManager x509TrustManager) {
            j_2.g(x509TrustManager, "trustManager");
            return sc.j_2.c.e().c(x509TrustManager);
        }

        private Companion() {
        }
    }

    /**
     * Implementations may throw SSLPeerUnverifiedException instead of returning a list.
     */
    public abstract List<Certificate> clean(List<? extends Certificate> list, String str) throws SSLPeerUnverifiedException;
}
