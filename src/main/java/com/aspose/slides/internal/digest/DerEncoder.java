package com.aspose.slides.internal.digest;

/**
 * DER encodings of X.500 names.
 */
public final class DerEncoder {
    private DerEncoder() {
    }

    /**
     * The Name structure for a distinguished name such as "CN=Example, O=Org, C=US" (RFC 4514
     * order: most specific part first).
     */
    public static byte[] encodeName(String distinguishedName) {
        try {
            return new org.bouncycastle.asn1.x500.X500Name(org.bouncycastle.asn1.x500.style.RFC4519Style.INSTANCE,
                    distinguishedName).getEncoded(org.bouncycastle.asn1.ASN1Encoding.DER);
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.CryptographicException(e.getMessage());
        }
    }
}
