/*
 * Reads PKCS #12 bytes through the platform's PKCS12 key store, entirely inside the constructor,
 * and fills two lists that the getters expose. For each alias it takes the certificate chain, or
 * the lone certificate if there is no chain, and wraps each encoded certificate in a
 * RawCertificate. For each key entry it also converts the private key into an RSA or DSA key
 * object. Any read or key-store error surfaces as a CryptographicException.
 */
package com.aspose.slides.internal.certificates;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.asn1.AsnTypedKey;
import com.aspose.slides.internal.digest.AsymmetricKey;
import com.aspose.slides.internal.digest.DsaParameters;
import com.aspose.slides.internal.digest.KeyHandle;
import com.aspose.slides.internal.digest.RsaParameters;

/**
 * The contents of a PKCS #12 (.pfx) file: its certificates, and the private keys that go with
 * them, read through the platform's PKCS12 key store.
 */
public class CertificateContainer {
    private final java.util.List<RawCertificate> certificates = new java.util.ArrayList<RawCertificate>();
    private final List<AsymmetricKey> keys = new List<AsymmetricKey>();

    public CertificateContainer(byte[] data) {
        this(data, "");
    }

    public CertificateContainer(byte[] data, String password) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        // A null password becomes an empty char array, so load and getKey always receive a
        // non-null array.
        char[] pwd = password == null ? new char[0] : password.toCharArray();
        try {
            java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
            store.load(new java.io.ByteArrayInputStream(data), pwd);
            java.util.Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                java.security.cert.Certificate[] chain = store.getCertificateChain(alias);
                // Entries without a chain, such as trusted-certificate entries, fall back to their
                // single certificate, or to nothing when there is none.
                if (chain == null) {
                    java.security.cert.Certificate single = store.getCertificate(alias);
                    chain = single == null ? new java.security.cert.Certificate[0] : new java.security.cert.Certificate[] { single };
                }
                for (java.security.cert.Certificate c : chain) {
                    certificates.add(new RawCertificate(c.getEncoded()));
                }
                if (store.isKeyEntry(alias)) {
                    // The key is recovered with the same password that opened the store.
                    java.security.Key key = store.getKey(alias, pwd);
                    AsymmetricKey converted = convert(key);
                    // Keys that are neither RSA with CRT parts nor DSA convert to null and are
                    // dropped, so keys can hold fewer items than there are key entries, and its
                    // positions need not match certificates.
                    if (converted != null) {
                        keys.addItem(converted);
                    }
                }
            }
        } catch (java.io.IOException | java.security.GeneralSecurityException e) {
            // Both a malformed file and a wrong password (an IOException from load) land here;
            // only the message is kept, not the cause.
            throw new CryptographicException("Unable to read the PKCS #12 data: " + e.getMessage());
        }
    }

    private static AsymmetricKey convert(java.security.Key key) {
        // Only the CRT form is accepted; a plain RSAPrivateKey falls through to null.
        if (key instanceof java.security.interfaces.RSAPrivateCrtKey) {
            java.security.interfaces.RSAPrivateCrtKey k = (java.security.interfaces.RSAPrivateCrtKey) key;
            RsaParameters p = new RsaParameters();
            p.Modulus = RawCertificate.unsigned(k.getModulus());
            p.PublicExponent = RawCertificate.unsigned(k.getPublicExponent());
            p.PrivateExponent = RawCertificate.unsigned(k.getPrivateExponent());
            p.Prime1 = RawCertificate.unsigned(k.getPrimeP());
            p.Prime2 = RawCertificate.unsigned(k.getPrimeQ());
            p.Exponent1 = RawCertificate.unsigned(k.getPrimeExponentP());
            p.Exponent2 = RawCertificate.unsigned(k.getPrimeExponentQ());
            p.Coefficient = RawCertificate.unsigned(k.getCrtCoefficient());
            return new AsnTypedKey(p);
        }
        if (key instanceof java.security.interfaces.DSAPrivateKey) {
            java.security.interfaces.DSAPrivateKey k = (java.security.interfaces.DSAPrivateKey) key;
            java.security.interfaces.DSAParams params = k.getParams();
            DsaParameters p = new DsaParameters();
            p.p = RawCertificate.unsigned(params.getP());
            p.q = RawCertificate.unsigned(params.getQ());
            p.g = RawCertificate.unsigned(params.getG());
            // The DSA private key does not carry y, so it is rebuilt as g^x mod p; for example
            // p=23, g=5, x=6 gives 15625 mod 23 = 8.
            p.y = RawCertificate.unsigned(params.getG().modPow(k.getX(), params.getP()));
            p.x = RawCertificate.unsigned(k.getX());
            KeyHandle handle = new KeyHandle();
            handle.importParameters(p);
            return handle;
        }
        return null;
    }

    /**
     * The certificates, the key owner's first.
     */
    public final java.util.List<RawCertificate> getCertificates() {
        // The live list is returned, so changes made by a caller are seen by the container.
        return certificates;
    }

    public final List<AsymmetricKey> getKeys() {
        return keys;
    }
}
