package com.aspose.slides.internal.digest;

/**
 * One value of a signed or unsigned CMS attribute, kept in its DER encoding.
 */
public class AttributeValue {
    private final byte[] encoded;

    public AttributeValue(byte[] encoded) {
        if (encoded == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("encoded");
        }
        this.encoded = encoded.clone();
    }

    public final byte[] getEncoded() {
        return encoded.clone();
    }
}
