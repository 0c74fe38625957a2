/*
 * Holds one X.509 certificate as its DER bytes together with the Bouncy Castle parse of those
 * bytes, and setEncoded is the only place the two are filled. The loaders take raw bytes or a file
 * and end in setEncoded. The getters go through checked(), so they throw until a load succeeds.
 * clear() empties both fields again.
 */
package com.aspose.slides.internal.x509;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.certificates.CertificateContainer;

/**
 * An X.509 certificate kept in its DER encoding: loaded from DER bytes, or from a PKCS #12 file
 * when a password is given (the first certificate in it).
 */
public class CertificateBase {
    private byte[] encoded;
    private org.bouncycastle.asn1.x509.Certificate parsed;

    public CertificateBase() {
    }

    /**
     * The copy reparses a clone of the other's bytes, so the two objects never share an array; an
     * empty source gives an empty copy.
     */
    public CertificateBase(CertificateBase other) {
        if (other == null) {
            throw new ArgumentNullException("cert");
        }
        if (other.encoded != null) {
            setEncoded(other.encoded.clone());
        }
    }

    public void loadCertificate(byte[] rawData, String password, int keyStorageFlags) {
        if (rawData == null) {
            throw new ArgumentNullException("rawData");
        }
        // Without a password the bytes are first tried as a bare DER certificate; only a decode
        // failure falls through to the password-less PKCS #12 container below.
        if (password == null) {
            try {
                setEncoded(rawData.clone());
                return;
            } catch (RuntimeException e) {
                // not a bare certificate; try a PKCS #12 file without a password
            }
        }
        CertificateContainer container = password == null ? new CertificateContainer(rawData)
                : new CertificateContainer(rawData, password);
        // An empty container is an error rather than an empty certificate; when the file holds
        // several certificates, only the first is kept.
        if (container.getCertificates().size() == 0) {
            throw new CryptographicException("The data holds no certificate.");
        }
        setEncoded(container.getCertificates().get(0).getRawData());
    }

    public void loadCertificateFromFile(String fileName, String password, int keyStorageFlags) {
        if (fileName == null) {
            throw new ArgumentNullException("fileName");
        }
        try {
            // Reads the whole file into memory and delegates, so the same order of attempts
            // applies; only read failures are wrapped here.
            loadCertificate(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(fileName)), password, keyStorageFlags);
        } catch (java.io.IOException e) {
            throw new CryptographicException("Cannot read " + fileName + ": " + e.getMessage());
        }
    }

    private void setEncoded(byte[] data) {
        try {
            // Parsing comes before the assignment, so when decoding fails both fields keep their
            // earlier values.
            parsed = org.bouncycastle.asn1.x509.Certificate.getInstance(org.bouncycastle.asn1.ASN1Primitive.fromByteArray(data));
        } catch (Exception e) {
            throw new CryptographicException("Unable to decode certificate: " + e.getMessage());
        }
        encoded = data;
    }

    private org.bouncycastle.asn1.x509.Certificate checked() {
        if (parsed == null) {
            throw new CryptographicException("Certificate instance is empty.");
        }
        return parsed;
    }

    /**
     * The DER encoding.
     */
    public byte[] getEncoded() {
        checked();
        // The clone keeps callers from changing the stored encoding.
        return encoded.clone();
    }

    public byte[] getCertificateBytes() {
        return getEncoded();
    }

    /**
     * The serial number as uppercase hex, most significant byte first.
     */
    public String getSerialText() {
        // BigInteger.toByteArray is two's complement, so a serial whose top bit is set gains a
        // leading zero byte: 0x80 becomes bytes 00 80 and the text 0080.
        byte[] serial = checked().getSerialNumber().getValue().toByteArray();
        StringBuilder sb = new StringBuilder();
        for (byte b : serial) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public String getSerialNumber() {
        return getSerialText();
    }

    public String getSubjectName() {
        // Renders the distinguished name with the RFC 4519 attribute short names.
        return org.bouncycastle.asn1.x500.style.RFC4519Style.INSTANCE.toString(checked().getSubject());
    }

    public String getIssuerName() {
        return org.bouncycastle.asn1.x500.style.RFC4519Style.INSTANCE.toString(checked().getIssuer());
    }

    /**
     * With multiLine false the type name; else subject, issuer, serial number and validity, each
     * as a bracketed heading with the value indented on the next line.
     */
    public String describe(boolean multiLine) {
        // Unlike the getters, an unloaded certificate falls back to the type name here instead of
        // throwing.
        if (!multiLine || parsed == null) {
            return getClass().getName();
        }
        String eol = System.lineSeparator();
        return "[Subject]" + eol + "  " + getSubjectName() + eol + eol
                + "[Issuer]" + eol + "  " + getIssuerName() + eol + eol
                + "[Serial Number]" + eol + "  " + getSerialText() + eol + eol
                + "[Not Before]" + eol + "  " + parsed.getStartDate().getDate() + eol + eol
                + "[Not After]" + eol + "  " + parsed.getEndDate().getDate() + eol;
    }

    public void clear() {
        encoded = null;
        parsed = null;
    }
}
