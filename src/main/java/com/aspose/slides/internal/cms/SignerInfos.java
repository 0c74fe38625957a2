package com.aspose.slides.internal.cms;

/**
 * The signers of a signed message (or the counter-signers of one signer), in the order added.
 */
public final class SignerInfos {
    private final java.util.List<SignerRecord> items = new java.util.ArrayList<SignerRecord>();

    public void add(SignerRecord signer) {
        items.add(signer);
    }
}
