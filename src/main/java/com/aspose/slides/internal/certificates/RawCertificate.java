/*
 * Parses a DER certificate with Bouncy Castle in the constructor, keeps its own copy of the bytes,
 * and at once turns the subject public key into an RsaKey or a DSA KeyHandle, chosen by the key's
 * algorithm identifier. Getters read the parsed structure, converting validity dates to UTC
 * DateTime values and names to DER-encoded AsnNode objects. The two key fields start as
 * public-only keys, and the setters may replace them.
 */
package com.aspose.slides.internal.certificates;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.asn1.AsnNode;
import com.aspose.slides.internal.asn1.AsnTypedKey;
import com.aspose.slides.internal.digest.DsaAlgorithm;
import com.aspose.slides.internal.digest.DsaParameters;
import com.aspose.slides.internal.digest.KeyHandle;
import com.aspose.slides.internal.digest.RsaKey;
import com.aspose.slides.internal.digest.RsaParameters;
import com.aspose.slides.internal.x509.PublicKeyInfo;
import com.aspose.slides.ms.System.DateTime;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * One DER-encoded X.509 certificate, parsed: names, validity, serial number, public key and
 * extensions, plus the RSA or DSA key that goes with it (a private key once one is set).
 */
public class RawCertificate {
    private final byte[] rawData;
    private final Certificate certificate;
    private RsaKey rsaKey;
    private DsaAlgorithm dsaKey;

    public RawCertificate(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        try {
            // Any decoding failure, whatever its type, is reported as a CryptographicException.
            certificate = Certificate.getInstance(org.bouncycastle.asn1.ASN1Primitive.fromByteArray(data));
        } catch (Exception e) {
            throw new CryptographicException("Unable to decode certificate: " + e.getMessage());
        }
        // Copied after parsing succeeds, so later changes to the caller's array cannot alter
        // getRawData or getHashBytes.
        rawData = data.clone();
        readPublicKey(certificate.getSubjectPublicKeyInfo());
    }

    private void readPublicKey(SubjectPublicKeyInfo info) {
        try {
            String algorithm = info.getAlgorithm().getAlgorithm().getId();
            // RSA: the BIT STRING holds an RSAPublicKey, from which only the modulus and exponent
            // are taken.
            if ("1.2.840.113549.1.1.1".equals(algorithm)) {
                org.bouncycastle.asn1.pkcs.RSAPublicKey key = org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(info.parsePublicKey());
                RsaParameters p = new RsaParameters();
                p.Modulus = unsigned(key.getModulus());
                p.PublicExponent = unsigned(key.getPublicExponent());
                rsaKey = new AsnTypedKey(p);
            } else if ("1.2.840.10040.4.1".equals(algorithm) && info.getAlgorithm().getParameters() != null) {
                org.bouncycastle.asn1.x509.DSAParameter domain = org.bouncycastle.asn1.x509.DSAParameter.getInstance(info.getAlgorithm().getParameters());
                DsaParameters p = new DsaParameters();
                p.p = unsigned(domain.getP());
                p.q = unsigned(domain.getQ());
                p.g = unsigned(domain.getG());
                // For DSA the BIT STRING holds a single INTEGER, the public value y.
                p.y = unsigned(org.bouncycastle.asn1.ASN1Integer.getInstance(info.parsePublicKey()).getValue());
                KeyHandle key = new KeyHandle();
                key.importParameters(p);
                dsaKey = key;
            }
        } catch (java.io.IOException e) {
            throw new CryptographicException("Unable to decode public key: " + e.getMessage());
        }
    }

    /**
     * BigInteger.toByteArray adds a sign byte, so a positive value with its top bit set gains a
     * leading zero, which is removed here; for example 255 gives {0x00, 0xFF} and then {0xFF}.
     * Zero stays {0x00}, because it has length 1.
     */
    static byte[] unsigned(java.math.BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            return java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }

    public final byte[] getRawData() {
        // A new copy is returned on each call.
        return rawData.clone();
    }

    /**
     * 1, 2 or 3.
     */
    public final int getVersion() {
        return certificate.getVersionNumber();
    }

    /**
     * The serial number's bytes, most significant first.
     */
    public final byte[] getSerialNumber() {
        // Unlike unsigned, the sign byte is kept, so serial 128 yields {0x00, 0x80}.
        return certificate.getSerialNumber().getValue().toByteArray();
    }

    public final AsnNode getIssuerNode() {
        // Each call re-encodes the name, so a new node is returned every time.
        return new AsnNode(encode(certificate.getIssuer()));
    }

    public final AsnNode getSubjectNode() {
        return new AsnNode(encode(certificate.getSubject()));
    }

    /**
     * The issuer as text, most specific part first, such as "CN=Example CA, O=Org, C=US".
     */
    public final String getIssuerName() {
        return org.bouncycastle.asn1.x500.style.RFC4519Style.INSTANCE.toString(certificate.getIssuer());
    }

    public final DateTime getNotBeforeRaw() {
        return toUtc(certificate.getStartDate().getDate());
    }

    public final DateTime getNotAfterRaw() {
        return toUtc(certificate.getEndDate().getDate());
    }

    private static DateTime toUtc(java.util.Date date) {
        // The instant is read at UTC offset zero, and only whole seconds are passed on, so
        // milliseconds are lost.
        java.time.LocalDateTime t = java.time.LocalDateTime.ofInstant(date.toInstant(), java.time.ZoneOffset.UTC);
        return DateTime.withKind(new DateTime(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(),
                t.getMinute(), t.getSecond()), 1);
    }

    /**
     * The dotted identifier of the algorithm the issuer signed with.
     */
    public final String getSignatureValue() {
        return certificate.getSignatureAlgorithm().getAlgorithm().getId();
    }

    /**
     * The SHA-1 hash of the encoded certificate.
     */
    public final byte[] getHashBytes() {
        // Recomputed from the stored bytes on every call; the result is 20 bytes long.
        return com.aspose.slides.internal.digest.Digests.getSha1().digest(rawData);
    }

    /**
     * The subject public key's bits, as the BIT STRING holds them.
     */
    public final byte[] getPublicKeyBytes() {
        return certificate.getSubjectPublicKeyInfo().getPublicKeyData().getBytes();
    }

    public final PublicKeyInfo getExtensions() {
        return new PublicKeyInfo(this);
    }

    /**
     * The RSA key of the certificate (with its private part once set), or null.
     */
    public final RsaKey getPublicKeyObject() {
        return rsaKey;
    }

    public final void setRsaKey(RsaKey value) {
        // Replaces the key that getPublicKeyObject returns, for example with one that has its
        // private part.
        rsaKey = value;
    }

    /**
     * The DSA key of the certificate, or null.
     */
    public final DsaAlgorithm getAlternateKey() {
        return dsaKey;
    }

    public final void setDsaKey(DsaAlgorithm value) {
        // Replaces the key that getAlternateKey returns.
        dsaKey = value;
    }

    private static byte[] encode(org.bouncycastle.asn1.ASN1Object value) {
        try {
            // DER gives the single canonical encoding; an encoding failure becomes a
            // CryptographicException.
            return value.getEncoded(org.bouncycastle.asn1.ASN1Encoding.DER);
        } catch (java.io.IOException e) {
            throw new CryptographicException(e.getMessage());
        }
    }
}
