/*
 * A signer record with eight final fields that the constructor sets once and nothing here changes
 * afterwards. Counter-signers are held as another SignerInfos, so a signer's counter-signers are
 * themselves SignerRecords and can nest.
 */
package com.aspose.slides.internal.cms;

import com.aspose.slides.internal.digest.AttributeSet;
import com.aspose.slides.internal.x509.CertificateData;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.SignerInformation;

/**
 * One signer of a signed message: who signed, with which certificate and digest, the attributes,
 * the counter-signers and the generated signer information.
 */
public final class SignerRecord {
    private final SignerIdentifier signerIdentifier;
    private final CertificateData certificate;
    private final ASN1ObjectIdentifier digestAlgorithm;
    private final SignerInfos counterSignerInfos;
    private final AttributeSet signedAttributes;
    private final AttributeSet unsignedAttributes;
    private final int version;
    private final SignerInformation information;

    /**
     * The arguments are stored as given, with no null checks or copies, so the record shares the
     * caller's attribute sets and counter-signer list.
     */
    public SignerRecord(SignerIdentifier signerIdentifier, CertificateData certificate, ASN1ObjectIdentifier digestAlgorithm,
            SignerInfos counterSignerInfos, AttributeSet signedAttributes, AttributeSet unsignedAttributes, int version,
            SignerInformation information) {
        this.signerIdentifier = signerIdentifier;
        this.certificate = certificate;
        this.digestAlgorithm = digestAlgorithm;
        this.counterSignerInfos = counterSignerInfos;
        this.signedAttributes = signedAttributes;
        this.unsignedAttributes = unsignedAttributes;
        this.version = version;
        this.information = information;
    }
}
