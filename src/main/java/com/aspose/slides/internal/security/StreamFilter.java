package com.aspose.slides.internal.security;

import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.filters.ObjectStreamFilter;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Encrypts the strings and streams of each object with RC4 under the key of that object (PDF 1.7,
 * 7.6.2, algorithm 1): MD5 of the file key followed by the low three bytes of the object number
 * and the low two bytes of the generation, cut to the file key length plus 5 bytes, at most 16.
 */
public class StreamFilter
{
	private final byte[] fileKey;

	public StreamFilter(byte[] fileKey)
	{
		this.fileKey = fileKey.clone();
	}

	public final ObjectStreamFilter getFilter(int objectNumber, int generation)
	{
		final byte[] key = objectKey(objectNumber, generation);
		return new ObjectStreamFilter()
		{
			public ByteStream wrap(ByteStream stream)
			{
				final javax.crypto.Cipher cipher = newCipher(key);
				// One cipher runs over every write, so data written in pieces is encrypted as one
				// RC4 stream.
				return new com.aspose.slides.internal.filters.StreamFilter.EncodingStream(stream)
				{
					@Override
					protected byte[] encode(byte[] buffer, int offset, int count)
					{
						byte[] out = cipher.update(buffer, offset, count);
						return out != null ? out : new byte[0];
					}
				};
			}
		};
	}

	private byte[] objectKey(int objectNumber, int generation)
	{
		try
		{
			java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
			md.update(fileKey);
			md.update(new byte[] { (byte) objectNumber, (byte) (objectNumber >> 8), (byte) (objectNumber >> 16),
				(byte) generation, (byte) (generation >> 8) });
			return java.util.Arrays.copyOf(md.digest(), Math.min(fileKey.length + 5, 16));
		}
		catch (java.security.NoSuchAlgorithmException e)
		{
			throw new CryptographicException(e.getMessage());
		}
	}

	private static javax.crypto.Cipher newCipher(byte[] key)
	{
		try
		{
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("ARCFOUR");
			cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "ARCFOUR"));
			return cipher;
		}
		catch (java.security.GeneralSecurityException e)
		{
			throw new CryptographicException(e.getMessage());
		}
	}
}
