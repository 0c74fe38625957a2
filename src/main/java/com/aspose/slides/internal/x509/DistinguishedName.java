package com.aspose.slides.internal.x509;

import com.aspose.slides.exceptions.CryptographicException;

/**
 * An X.500 distinguished name from its DER encoding.
 */
public class DistinguishedName {
    private final org.bouncycastle.asn1.x500.X500Name name;

    public DistinguishedName(byte[] encoded) {
        try {
            this.name = org.bouncycastle.asn1.x500.X500Name.getInstance(org.bouncycastle.asn1.ASN1Primitive.fromByteArray(encoded));
        } catch (java.io.IOException e) {
            throw new CryptographicException("Unable to decode the name: " + e.getMessage());
        }
    }

    /**
     * The name as text, most specific part first, such as "CN=Example, O=Org, C=US".
     */
    public final String getName() {
        return org.bouncycastle.asn1.x500.style.RFC4519Style.INSTANCE.toString(name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
