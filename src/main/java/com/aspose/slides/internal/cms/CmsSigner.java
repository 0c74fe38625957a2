package com.aspose.slides.internal.cms;

import com.aspose.slides.internal.x509.CertificateData;
import com.aspose.slides.internal.certificates.CertificateStore;
import com.aspose.slides.internal.digest.AttributeSet;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Represents a PKCS #9 CMS/PKCS #7 signer.
 */
public final class CmsSigner
{
	private int version = 1;
	private CertificateData certificate;
	private CertificateStore additionalCertificates;

	/**
	 * Gets the identifier that specifies the digest algorithm that is used to hash the content.
	 */
	private ASN1ObjectIdentifier digestAlgorithm = new ASN1ObjectIdentifier("1.3.14.3.2.26");

	/**
	 * Gets an integer value that specifies the version of the SignerInfo instance type.
	 */
	private int signerVersion = 1;

	/**
	 * The set of authenticated attributes to be used to sign ContentInfo.
	 */
	private AttributeSet signedAttributes;

	/**
	 * The set of unauthenticated attributes to be used to sign ContentInfo.
	 */
	private AttributeSet unsignedAttributes;

	/**
	 * Creates a new instance of the CmsSigner class.
	 */
	public CmsSigner()
	{
		// The three collections start empty and never null, and the getters return these same
		// instances, so callers fill them in place.
		signedAttributes = new AttributeSet();
		unsignedAttributes = new AttributeSet();
		additionalCertificates = new CertificateStore();
	}

	/**
	 * Creates a new instance of the {@link CmsSigner} class with the
	 * specified signer certificate.
	 *
	 * @param certificate The signer certificate.
	 */
	public CmsSigner(CertificateData certificate)
	{
		// this() runs first so the collections exist. certificate may be null here, but addSigner
		// rejects a null one.
		this();
		this.certificate = certificate;
	}

	/**
	 * This is the live set. It is converted to a table only when addSigner runs, so later changes
	 * don't alter a signature already produced.
	 */
	public AttributeSet getSignedAttributes()
	{
		return this.signedAttributes;
	}

	/**
	 * Gets the signer certificate.
	 * 
	 * @return Return_Type :
	 *         The certificate to be used to sign the
	 *         ContentInfo.
	 */
	public CertificateData getCertificate()
	{
		return certificate;
	}

	/**
	 * Gets the collection of additional certificates to include in the
	 * message when signing.
	 * 
	 * @return Return_Type :
	 *         The collection of additional certificates to include in the
	 *         message when signing. The default value is an empty
	 *         collection of certificates.
	 */
	public CertificateStore getAdditionalCertificates()
	{
		return additionalCertificates;
	}

	/**
	 * Gets the identifier that specifies the digest algorithm that is used
	 * to hash the content.
	 */
	public ASN1ObjectIdentifier getDigestAlgorithm()
	{
		return digestAlgorithm;
	}


	/**
	 * Sets the identifier that specifies the digest algorithm that is used
	 * to hash the content.
	 */
	public void setDigestAlgorithm(ASN1ObjectIdentifier value)
	{
		// Null is accepted. The value is only carried into the SignerRecord; the signature
		// algorithm comes from the certificate.
		digestAlgorithm = value;
	}

	/**
	 * Sets an integer value that specifies the version of the SignerInfo
	 * instance type.
	 */
	public void setSignerVersion(int value)
	{
		signerVersion = value;
	}

	/**
	 * Gets the set of unauthenticated attributes to be used to sign the
	 * {@link ContentInfo} value.
	 * 
	 * @return Return_Type :
	 *         The set of unauthenticated attributes to be used to sign the
	 *         {@link ContentInfo}.
	 */
	public AttributeSet getUnsignedAttributes()
	{
		return unsignedAttributes;
	}
}
