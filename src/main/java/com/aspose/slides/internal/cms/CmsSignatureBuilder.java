/*
 * Signs the bytes of a ContentInfo with Bouncy Castle's CMS generator, adding one signer on each
 * addSigner call and keeping the resulting CMSSignedData between calls. Each call after the first
 * builds a new generator seeded with the previous output's signers and certificates, so each new
 * output holds every signer so far. Each call also stores the signer certificate in signatureStore
 * and appends a SignerRecord to signerInfos. Content must come from the two-argument constructor,
 * and getEncoded works only after a successful addSigner.
 */
package com.aspose.slides.internal.cms;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.x509.CertificateData;
import com.aspose.slides.internal.certificates.CertificateStore;
import com.aspose.slides.internal.der.DerNode;
import com.aspose.slides.internal.digest.DerEncoder;
import com.aspose.slides.internal.digest.Digests;
import com.aspose.slides.internal.x509.X509Extension;
import com.aspose.slides.internal.certificates.RawCertificate;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SimpleAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.util.encoders.Hex;

/**
 * The {@link CmsSignatureBuilder} class signs a
 * {@link ContentInfo} message.
 */
public final class CmsSignatureBuilder
{

	/**
	 * Holds each signer certificate once, because addSigner checks contains before adding.
	 */
	private CertificateStore signatureStore = new CertificateStore();

	/**
	 * The {@link ContentInfo} to be signed or verified.
	 */
	private ContentInfo content;
	/**
	 * When true, generate runs with encapsulation off, so the content bytes are left out of the
	 * signed data.
	 */
	private boolean detached;

	/**
	 * Corresponds to the PKCS #7 signerInfos structure.
	 */
	private SignerInfos signerInfos;

	/**
	 * The constructor's generator serves the first signer only; every later addSigner replaces it.
	 */
	private CMSSignedDataGenerator generator;

	/**
	 * Stays null until an addSigner call succeeds; getEncoded throws NullReferenceException while
	 * it is null.
	 */
	private CMSSignedData signedData;

	/**
	 * Creates a new instance of the {@link CmsSignatureBuilder} class.
	 */
	public CmsSignatureBuilder()
	{
		this.signerInfos = new SignerInfos();
		generator = new CMSSignedDataGenerator();
	}

	/**
	 * Creates a new instance of the {@link CmsSignatureBuilder} class
	 * representing the
	 * supplied content as either detached or enveloped.
	 *
	 * @param content  The {@link ContentInfo} to be signed or verified.
	 * @param detached <c>True</c> to create a detached signature; 
	 * otherwise, <c>false</c> to create an enveloped signature.
	 */
	public CmsSignatureBuilder(ContentInfo content, boolean detached)
	{
		this();
		// The no-argument constructor leaves content null, and addSigner then throws before
		// signing.
		if (content == null)
			throw new ArgumentNullException("content");
		this.content = content;
		this.detached = detached;
	}


	/**
	 * Gets the collection of source certificates for the PKCS #7
	 * signedData structure.
	 *
	 * @return The collection of source certificates for the PKCS #7
	 * signedData structure.
	 */
	public CertificateStore getSignatureStore()
	{
		return this.signatureStore;
	}

	/**
	 * Computes the signature by adding a signer to the signedData
	 * structure.
	 * 
	 * @param signer Represents a PKCS #9 CMS/PKCS #7 signer.
	 */
	public void addSigner(CmsSigner signer)
	{
        if (content == null)
            throw new CryptographicException("content is empty");

        if (signer.getCertificate() == null)
            throw new CryptographicException("Certificate == null");

        try
        {
            // generate produces a complete signed-data object each time, so the earlier signers
            // and certificates must be copied into the new generator or they would be missing from
            // the output.
            if (signedData != null)
            {
                generator = new CMSSignedDataGenerator();
                generator.addSigners(signedData.getSignerInfos());
                generator.addCertificates(signedData.getCertificates());
            }

            CertificateData certificate = signer.getCertificate();
            // Used only as the first entry of the certificate list added below.
            Certificate bcCert = CmsUtils.toCertificate(certificate);

            JcaSimpleSignerInfoGeneratorBuilder infoSignerInfoGeneratorBuilder =
                new JcaSimpleSignerInfoGeneratorBuilder();

            infoSignerInfoGeneratorBuilder.setProvider(CmsUtils.getProviderName());
            infoSignerInfoGeneratorBuilder.setSignedAttributeGenerator(
                CmsUtils.toAttributeTable(signer.getSignedAttributes()));
            infoSignerInfoGeneratorBuilder.setUnsignedAttributeGenerator(
                new SimpleAttributeTableGenerator(CmsUtils.toAttributeTable(signer.getUnsignedAttributes())));

            // The signature algorithm name comes from parsing the certificate's raw bytes, and the
            // key comes from its key algorithm object. The signer id is the key identifier
            // computed by encodeSubjectKeyIdentifier.
            SignerInfoGenerator signerInfoGenerator = infoSignerInfoGeneratorBuilder.build(
                CmsUtils.parseCertificate(certificate.getRawData()).getSigAlgName(),
                CmsUtils.toPrivateKey(certificate.getKeyAlgorithm()),
                encodeSubjectKeyIdentifier(certificate.getNativeCert()));

            generator.addSignerInfoGenerator(signerInfoGenerator);

            if (!getSignatureStore().contains(certificate))
                getSignatureStore().add(certificate);


            List<X509CertificateHolder> certListData = new ArrayList<X509CertificateHolder>();

            // The list starts with the signer certificate, followed by every certificate in the
            // signer's additional store.
            certListData.add(new X509CertificateHolder(bcCert));
            if (signer.getAdditionalCertificates() != null)
            {
                for (CertificateData cert : (Iterable<CertificateData>) signer.getAdditionalCertificates())
                {
                    certListData.add(new X509CertificateHolder(cert.getRawData()));
                }
            }

            // certificates already present in the signed data are not added twice
            if (signedData != null)
            {
                Collection certColl = signedData.getCertificates().getMatches(null);
                for (Object coll : certColl)
                {
                    // Matching is by X509CertificateHolder equality, so a certificate already
                    // carried over from the earlier output is not added a second time.
                    if (certListData.contains(coll))
                        certListData.remove(coll);
                }
            }

            JcaCertStore ks = new JcaCertStore(certListData);
            generator.addCertificates(ks);

            // The encapsulation flag is the inverse of detached. The content bytes come from
            // ContentInfo.getContent.
            signedData = generator.generate(new CMSProcessableByteArray(content.getContent()), !detached);

			Object securityKeyId = null;
			SignerInformation info = null;
            byte[] id = encodeSubjectKeyIdentifier(certificate.getNativeCert());
            // Built from the same key identifier bytes as the signer id, written as uppercase hex
            // with type 2; for example, bytes 0x0A 0xFF give "0AFF".
            securityKeyId = new SignerIdentifier(2, Hex.toHexString(id).toUpperCase());

            ASN1Primitive signerSid =
                signerInfoGenerator.getSID().getId().toASN1Primitive();


            // Finds the new signer in the output by subject key identifier. Only an octet-string
            // signer id is compared, and if several signers share the id the last one wins.
            for (SignerInformation si : signedData.getSignerInfos().getSigners())
            {
                SignerId sid = si.getSID();
                if (signerSid instanceof ASN1OctetString)
                {
                    if (Arrays.equals(sid.getSubjectKeyIdentifier(),
                        ((ASN1OctetString)signerSid).getOctets()))
                    {
                        info = si;
                    }
                }
            }

            // Thrown when the new signer cannot be found in the generated output.
            if (info == null)
                throw new CryptographicException("invalid state");

            SignerRecord signerInfo = new SignerRecord(
                (SignerIdentifier)securityKeyId,
                certificate,
                signer.getDigestAlgorithm(),
                new SignerInfos(),
                signer.getSignedAttributes(),
                signer.getUnsignedAttributes(),
                info.getVersion(), info);

            this.signerInfos.add(signerInfo);
        }
        catch (Exception exp)
        {
            // Any failure inside the try, including the lookup check above, becomes a
            // CryptographicException that keeps only the message.
            throw new CryptographicException(exp.getMessage());
        }
	}

	/**
	 * With silent false, a null certificate raises NotSupportedException. With silent true, the
	 * same case reaches addSigner, which throws CryptographicException.
	 */
	public void sign(CmsSigner signer, boolean silent)
	{

		if (!silent && signer.getCertificate() == null)
			throw new NotSupportedException(
				"This requires that the current process is running in user interactive mode. Try to use ComputeSignature(CmsSigner) method.");
		addSigner(signer);

	}

	private static byte[] encodeSubjectKeyIdentifier(RawCertificate cert)
	{
		X509Extension idExt = cert.getExtensions().getExtension("2.5.29.14");
		if (idExt != null)
			return new DerNode(idExt.getValue().getOctets()).getContent();

		// no subject key identifier extension: hash issuer, serial number and public key
		DerNode issuerAndSerialNumber = new DerNode((byte)0x30);
		DerNode idContent = issuerAndSerialNumber.addChild(new DerNode((byte)0x30));
		idContent.addChild(new DerNode(DerEncoder.encodeName(cert.getIssuerName())));
		idContent.addChild(new DerNode(cert.getSerialNumber()));

		byte[] publicKey = cert.getPublicKeyBytes();
		// Index 0 stays zero, as the unused-bits count that a DER bit string (tag 3) starts with,
		// and the key bytes follow it.
		byte[] publicKeyInfo = new byte[publicKey.length + 1];
		SystemArray2.copyRange(publicKey, 0, publicKeyInfo, 1, publicKey.length);
		issuerAndSerialNumber.addChild(new DerNode((byte)3, publicKeyInfo));

		// The digest covers the whole outer sequence: the issuer and serial sequence plus the
		// bit-string public key.
		return Digests.getSha1().digest(issuerAndSerialNumber.toBytes());
	}

	/**
	 * Returns the DER encoding of the latest signed data, which holds every signer added so far.
	 */
	public byte[] getEncoded() {
		if (this.signedData == null) {
			throw new NullReferenceException();
		}
		try {
			return signedData.getEncoded();
		}
		catch (Throwable ex) {
			throw new CryptographicException(ex.getMessage());
		}
	}
}
