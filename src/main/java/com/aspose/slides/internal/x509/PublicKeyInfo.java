package com.aspose.slides.internal.x509;

import com.aspose.slides.internal.certificates.RawCertificate;

/**
 * The extensions of a certificate, looked up by their dotted object identifier.
 */
public class PublicKeyInfo {
    private final java.util.List<X509Extension> extensions = new java.util.ArrayList<X509Extension>();

    public PublicKeyInfo(RawCertificate certificate) {
        org.bouncycastle.asn1.x509.Extensions data = org.bouncycastle.asn1.x509.Certificate.getInstance(certificate.getRawData())
                .getTBSCertificate().getExtensions();
        if (data != null) {
            for (org.bouncycastle.asn1.ASN1ObjectIdentifier oid : data.getExtensionOIDs()) {
                extensions.add(new X509Extension(data.getExtension(oid)));
            }
        }
    }

    /**
     * The extension with that identifier, such as 2.5.29.14 for the subject key identifier, or
     * null.
     */
    public final X509Extension getExtension(String oid) {
        for (X509Extension extension : extensions) {
            if (extension.getOid().equals(oid)) {
                return extension;
            }
        }
        return null;
    }
}
