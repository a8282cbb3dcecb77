/*
 * Indexes CA certificates by subject name so that a certificate's signing CA can be found. The
 * constructor groups the CAs into insertion-ordered sets keyed by subject. A lookup takes the
 * candidates under the certificate's issuer name and returns the first one whose public key
 * verifies its signature. Equality and hash code depend only on this map.
 */
package app.security;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

public final class TrustedCaStore implements TrustRootIndex {

    /**
     * Several CAs may share one subject name, so each name maps to a set, and input order decides
     * which candidate is tried first.
     */
    private final Map<X500Principal, Set<X509Certificate>> caCertsByIssuer;

    public TrustedCaStore(X509Certificate... x509CertificateArr) {
        Intrinsics.checkParameterIsNotNull(x509CertificateArr, "caCerts");
        Map linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkExpressionValueIsNotNull(subjectX500Principal, "caCert.subjectX500Principal");
            // The first CA with a given subject creates that subject's set, and equal duplicates
            // in the array collapse into one entry.
            Set set = (Set) linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.caCertsByIssuer = linkedHashMap;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        Intrinsics.checkParameterIsNotNull(x509Certificate, "cert");
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        Set<X509Certificate> set = (Set) this.caCertsByIssuer.get(issuerX500Principal);
        if (set != null) {
            for (Object obj : set) {
                try {
                    // verify throws when this key did not sign the certificate, and the catch
                    // moves on to the next candidate.
                    x509Certificate.verify(((X509Certificate) obj).getPublicKey());
                    return (X509Certificate) obj;
                } catch (Exception unused) {
                }
            }
        }
        // Returns null when no CA has the issuer's name or when none verifies the signature.
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof TrustedCaStore) && Intrinsics.areEqual(((TrustedCaStore) obj).caCertsByIssuer, this.caCertsByIssuer));
    }

    @Override
    public int hashCode() {
        return this.caCertsByIssuer.hashCode();
    }
}
