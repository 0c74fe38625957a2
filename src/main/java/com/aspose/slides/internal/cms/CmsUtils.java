/*
 * Converts the library's certificate, attribute and key objects into the Bouncy Castle and JDK
 * types that CMS signing needs. Provider lookup prefers the FIPS Bouncy Castle provider and fails
 * if none is registered. Attribute sets become attribute tables of DER sets, and certificate bytes
 * are parsed both as Bouncy Castle and as JDK certificates. RSA key parameters are rebuilt into a
 * PKCS#8 encoding and handed to the JDK RSA key factory. Parse and encoding failures are rethrown
 * as CryptographicException.
 */
package com.aspose.slides.internal.cms;

import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.x509.CertificateBase;
import com.aspose.slides.internal.digest.AsymmetricKey;
import com.aspose.slides.internal.digest.AttributeEntry;
import com.aspose.slides.internal.digest.AttributeSet;
import com.aspose.slides.internal.digest.AttributeValue;
import com.aspose.slides.internal.digest.DsaAlgorithm;
import com.aspose.slides.internal.digest.RsaKey;
import com.aspose.slides.internal.digest.RsaParameters;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x509.Certificate;

import sun.security.rsa.RSAPrivateCrtKeyImpl;
import sun.security.util.DerOutputStream;
import sun.security.util.DerValue;
import sun.security.x509.AlgorithmId;
import sun.security.x509.X509CertImpl;

/**
 * Internal utilities.
 */
final class CmsUtils
{
	private static String bcFipsProviderName = "BCFIPS";

	private static String bcProviderName = "BC";

	/**
	 * Checks BCFIPS first, so when both providers are registered the FIPS name is returned.
	 */
	public static String getProviderName()
	{
		if (Security.getProvider(bcFipsProviderName) != null)
		{
			return bcFipsProviderName;
		}

		if (Security.getProvider(bcProviderName) != null)
		{
			return bcProviderName;
		}
		throw new CryptographicException("Cannot find factory provider for Bouncy Castle");
	}

	public static Certificate toCertificate(CertificateBase certificate)
	{
		return Certificate.getInstance(certificate.getCertificateBytes());
	}

	/**
	 * A null set gives null and an empty set gives an empty table. Each entry becomes one
	 * Attribute with its type OID and a DER set of its values, each value parsed from its encoded
	 * bytes.
	 */
	public static AttributeTable toAttributeTable(AttributeSet attrs)
	{
		if (attrs == null)
		{
			return null;
		}
		ASN1EncodableVector vector1;
		ASN1EncodableVector vector2 = new ASN1EncodableVector();
		for (AttributeEntry entry1 : (Iterable<AttributeEntry>) attrs)
		{
			Iterable<AttributeValue> values = entry1.getValues();
			vector1 = new ASN1EncodableVector();
			for (AttributeValue value1 : values)
			{
				try
				{
					vector1.add(ASN1Primitive.fromByteArray(value1.getEncoded()));
				}
				catch (IOException exception)
				{
					throw new CryptographicException(exception.getMessage());
				}
			}
			vector2.add(new Attribute(new ASN1ObjectIdentifier(entry1.getType().getId()), new DERSet(vector1)));
		}
		return new AttributeTable(vector2);
	}

	public static X509Certificate parseCertificate(byte[] certData)
	{
		try
		{
			return new X509CertImpl(certData);
		}
		catch (Throwable e)
		{
			throw new CryptographicException(e.getMessage());
		}
	}

	/**
	 * RSA keys are converted, DSA keys throw NotImplementedException, and any other key type
	 * returns null.
	 */
	public static PrivateKey toPrivateKey(AsymmetricKey prvKey)
	{
		if (prvKey instanceof RsaKey)
		{
			RsaParameters rsaParams = ((RsaKey)prvKey).getParameters(true);
			BigInteger modulus = new BigInteger(toPositiveBytes(rsaParams.Modulus));
			BigInteger publicExponent = new BigInteger(toPositiveBytes(rsaParams.PublicExponent));
			BigInteger privateExponent = new BigInteger(toPositiveBytes(rsaParams.PrivateExponent));
			BigInteger prime1 = new BigInteger(toPositiveBytes(rsaParams.Prime1));
			BigInteger prime2 = new BigInteger(toPositiveBytes(rsaParams.Prime2));
			BigInteger exponent1 = new BigInteger(toPositiveBytes(rsaParams.Exponent1));
			BigInteger exponent2 = new BigInteger(toPositiveBytes(rsaParams.Exponent2));
			BigInteger coefficient = new BigInteger(toPositiveBytes(rsaParams.Coefficient));

			try
			{
				// PKCS#1 RSAPrivateKey, wrapped into a PKCS#8 PrivateKeyInfo
				DerOutputStream derOutput = new DerOutputStream();
				// The leading zero is the version field, and the eight integers follow in PKCS#1
				// order: modulus, the two exponents, both primes, both prime exponents and the
				// coefficient.
				derOutput.putInteger(BigInteger.ZERO);
				derOutput.putInteger(modulus);
				derOutput.putInteger(publicExponent);
				derOutput.putInteger(privateExponent);
				derOutput.putInteger(prime1);
				derOutput.putInteger(prime2);
				derOutput.putInteger(exponent1);
				derOutput.putInteger(exponent2);
				derOutput.putInteger(coefficient);

				DerValue encoded = new DerValue(DerValue.tag_Sequence, derOutput.toByteArray());
				DerOutputStream algorithmOutput = new DerOutputStream();

				// The algorithm identifier sequence holds the RSA encryption OID alone.
				algorithmOutput.putOID(AlgorithmId.RSAEncryption_oid);

				DerOutputStream derOutput2 = new DerOutputStream();
				// PrivateKeyInfo layout: version 0, then the algorithm sequence, then the
				// RSAPrivateKey bytes as an octet string.
				derOutput2.putInteger(BigInteger.ZERO);
				DerValue derValue = new DerValue(DerValue.tag_Sequence, algorithmOutput.toByteArray());

				derOutput2.putDerValue(derValue);
				derOutput2.putOctetString(encoded.toByteArray());
				DerValue keyData = new DerValue(DerValue.tag_Sequence, derOutput2.toByteArray());

				return java.security.KeyFactory.getInstance("RSA").generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(keyData.toByteArray()));
			}
			catch (Throwable e)
			{
				throw new CryptographicException(e.getMessage());
			}
		}
		else if (prvKey instanceof DsaAlgorithm)
		{
			throw new NotImplementedException("DSA to java private key conversion is not implemented.");
		}
		else
		{
			return null;
		}
	}

	/**
	 * Expects a non-empty array. When the first byte's top bit is set, a zero byte is prepended so
	 * BigInteger reads the value as positive; for example, {0x80} becomes {0x00, 0x80}, which
	 * reads as 128 rather than -128. Otherwise the input array itself is returned.
	 */
	private static byte[] toPositiveBytes(byte[] numberBytes)
	{
		byte[] bytes;
		int bytesLen = numberBytes.length;
		if ((numberBytes[0] < 0))
		{
			bytes = new byte[numberBytes.length + 1];
			System.arraycopy(numberBytes, 0, bytes, 1, bytesLen);
		}
		else
		{
			bytes = numberBytes;
		}
		return bytes;
	}

}
