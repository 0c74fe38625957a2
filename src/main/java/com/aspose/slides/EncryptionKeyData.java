package com.aspose.slides;

/**
 * The parameters of one key in agile encryption (a keyData or encryptedKey element): salt, key
 * and block size in bits, cipher and chaining names, and hash algorithm name.
 */
final class EncryptionKeyData
{
	private byte[] saltValue;
	private int keyBits;
	private int blockSize;
	private String cipherAlgorithm;
	private String cipherChaining;
	private String hashAlgorithm;

	final byte[] getSaltValue()
	{
		return saltValue;
	}

	final void setSaltValue(byte[] value)
	{
		saltValue = value;
	}

	final int getKeyBits()
	{
		return keyBits;
	}

	final void setKeyBits(int value)
	{
		keyBits = value;
	}

	final int getBlockSize()
	{
		return blockSize;
	}

	final void setBlockSize(int value)
	{
		blockSize = value;
	}

	final String getCipherAlgorithm()
	{
		return cipherAlgorithm;
	}

	final void setCipherAlgorithm(String value)
	{
		cipherAlgorithm = value;
	}

	final String getCipherChaining()
	{
		return cipherChaining;
	}

	final void setCipherChaining(String value)
	{
		cipherChaining = value;
	}

	final String getHashAlgorithm()
	{
		return hashAlgorithm;
	}

	final void setHashAlgorithm(String value)
	{
		hashAlgorithm = value;
	}
}
