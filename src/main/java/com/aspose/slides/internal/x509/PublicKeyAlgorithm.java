/*
 * Reads a certificate's SubjectPublicKeyInfo with Bouncy Castle and keeps three values for
 * callers: the key object taken from the certificate wrapper, the public key bits and the encoded
 * algorithm parameters. All of it is computed once in the constructor and then only read.
 */
package com.aspose.slides.internal.x509;

import com.aspose.slides.internal.certificates.RawCertificate;
import com.aspose.slides.internal.digest.AsymmetricKey;

/**
 * The subject public key of a certificate: the key itself, its encoded bits and the algorithm
 * parameters.
 */
public class PublicKeyAlgorithm {
    private final AsymmetricKey key;
    private final EncodedValue publicKeyBlob;
    private final EncodedValue parameters;

    public PublicKeyAlgorithm(RawCertificate certificate) {
        org.bouncycastle.asn1.x509.SubjectPublicKeyInfo info = org.bouncycastle.asn1.x509.Certificate
                .getInstance(certificate.getRawData()).getSubjectPublicKeyInfo();
        // Falls back to the alternate key only when the wrapper's public key object is null.
        key = certificate.getPublicKeyObject() != null ? certificate.getPublicKeyObject() : certificate.getAlternateKey();
        // These are the contents of the SubjectPublicKeyInfo's BIT STRING, not the whole
        // SubjectPublicKeyInfo encoding.
        publicKeyBlob = new EncodedValue(info.getPublicKeyData().getBytes());
        byte[] params;
        try {
            // When the algorithm identifier carries no parameters, a fixed two-byte value stands
            // in; otherwise the parameters are re-encoded from the parsed form.
            params = info.getAlgorithm().getParameters() == null ? new byte[] { 5, 0 }
                    : info.getAlgorithm().getParameters().toASN1Primitive().getEncoded();
        } catch (java.io.IOException e) {
            // The encoding error is rethrown as this library's exception type, so a constructor
            // failure is never a checked exception.
            throw new com.aspose.slides.exceptions.CryptographicException(e.getMessage());
        }
        parameters = new EncodedValue(params);
    }

    public final AsymmetricKey getKey() {
        return key;
    }

    public final EncodedValue getPublicKeyBlob() {
        return publicKeyBlob;
    }

    /**
     * The DER encoding of the algorithm parameters (NULL for RSA).
     */
    public final EncodedValue getParameters() {
        return parameters;
    }

    /**
     * Bytes in their encoded form.
     */
    public static final class EncodedValue {
        private final byte[] bytes;

        /**
         * Package-private, and it keeps the caller's array itself rather than a copy, so callers
         * in this package must not change the array after passing it in.
         */
        EncodedValue(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            // Each call returns a new copy, so a caller changing the result never alters the
            // stored bytes.
            return bytes.clone();
        }
    }
}
