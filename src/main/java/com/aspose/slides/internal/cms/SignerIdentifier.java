package com.aspose.slides.internal.cms;

/**
 * How a signer's certificate is named: type 1 issuer and serial number, 2 subject key
 * identifier (the value is then the identifier in uppercase hex).
 */
public final class SignerIdentifier {
    private final int type;
    private final Object value;

    public SignerIdentifier(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
