package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.Date;

/**
 * 
 Represents the digital signature
*/
public class DigitalSignature implements IDigitalSignature {
    /**
     * Initializes a new instance of the DigitalSignature class.
     * @param certData The certificate data.
     * @param password The certificate password.
    */
	 public DigitalSignature(byte[] certData, String password)
	 {
	     certificate = new com.aspose.slides.internal.x509.CertificateData(certData, password);
	 }

    /**
     * Initializes a new instance of the DigitalSignature class.
     * @param filePath The certificate file path.
     * @param password The certificate password.
    */
    public DigitalSignature(String filePath, String password)
    {
        certificate = new com.aspose.slides.internal.x509.CertificateData(filePath, password);
    }

    /**
     * Initializes a new instance of the DigitalSignature class.
    */
	 DigitalSignature()
	 {
	 }

    private com.aspose.slides.internal.x509.CertificateData certificate;

    /**
     * Gets the certificate.
    */
    @Override
    public final byte[] getCertificate() {
        return certificate.getRawData();
    }

    final com.aspose.slides.internal.x509.CertificateData getCertificateHolder() {
        return certificate;
    }

    final void setCertificateHolder(com.aspose.slides.internal.x509.CertificateData value) {
        // The certificate can be set only once. After that, any further call throws, even with the
        // same value.
        if (certificate == null) {
            certificate = value;
        } else {
            throw new InvalidOperationException("Certificate is already set.");
        }
    }

    private com.aspose.slides.ms.System.Nullable<Boolean> valid = new com.aspose.slides.ms.System.Nullable<Boolean>();

    /**
     * Gets a value indicating whether this instance is valid.
    */
    @Override
    public final boolean isValid() {
        // An unset state counts as invalid. Only an explicit setValid(true) makes this return
        // true.
        return com.aspose.slides.ms.System.Nullable.valueEquals(valid, new com.aspose.slides.ms.System.Nullable<Boolean>(true));
    }

    final void setValid(boolean value) {
        valid = new com.aspose.slides.ms.System.Nullable<Boolean>(value);
    }

    private com.aspose.slides.ms.System.DateTime signTime = new com.aspose.slides.ms.System.DateTime();

    /**
     * Gets the sign time.
    */
    @Override
    public final Date getSignTime() {
        return com.aspose.slides.ms.System.DateTime.toJavaDate(getSignTimeHolder());
    }

    com.aspose.slides.ms.System.DateTime getSignTimeHolder() {
        return signTime;
    }

    final void setSignTimeHolder(com.aspose.slides.ms.System.DateTime value) {
        value.copyTo(signTime);
    }

    private String comments;

    /**
     * Gets the comments.
    */
    @Override
    public final String getComments() {
        // A null comment is returned as an empty string, so callers never get null.
        return comments != null ? comments : "";
    }

    @Override
    public final void setComments(String comments) {
        this.comments = comments;
    }
}
