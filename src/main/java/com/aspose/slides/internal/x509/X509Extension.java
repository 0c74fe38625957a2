package com.aspose.slides.internal.x509;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.Extension;

/**
 * One certificate extension: its identifier, whether it is critical, and its encoded value.
 */
public class X509Extension {
    private final Extension extension;

    public X509Extension(Extension extension) {
        this.extension = extension;
    }

    public final String getOid() {
        return extension.getExtnId().getId();
    }

    public final boolean isCritical() {
        return extension.isCritical();
    }

    /**
     * The OCTET STRING that holds the extension's DER-encoded value.
     */
    public final ASN1OctetString getValue() {
        return extension.getExtnValue();
    }
}
