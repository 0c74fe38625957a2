package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.NativeData;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Record type 0x2F14 (CryptSession10Container, a container of version 0xF): the RC4 CryptoAPI
 * encryption info of an encrypted "PowerPoint Document" stream (MS-PPT 2.3.7, MS-OFFCRYPTO 2.3.5.1):
 * version (2 + 2), flags (4), header size (4), the encryption header (flags, size extra, algorithm
 * 0x6801, hash 0x8004, key size in bits, provider type, two reserved words, CSP name in UTF-16 with
 * a terminating 0), then the verifier (salt size, salt, encrypted verifier, verifier hash size,
 * encrypted verifier hash). Block keys are SHA-1(SHA-1(salt + password) + block number) cut to the
 * key size; a 40-bit key is padded with zeros to 16 bytes.
 */
public class CryptSessionContainer extends NativeData
{
	public static final int RECORD_TYPE = 0x2F14;
	private static final int CRYPTO_API = 0x04;
	private static final int DOC_PROPS_PLAIN = 0x08;
	private static final String PROVIDER = "Microsoft Enhanced Cryptographic Provider v1.0";

	private int versionMajor = 2;
	private int versionMinor = 2;
	private long flags = CRYPTO_API | DOC_PROPS_PLAIN;
	private long sizeExtra;
	private long algorithmId = 0x6801;
	private long hashAlgorithmId = 0x8004;
	private long keySize = 128;
	private long providerType = 1;
	private String providerName = PROVIDER;
	private byte[] salt = new byte[16];
	private byte[] encryptedVerifier = new byte[16];
	private byte[] encryptedVerifierHash = new byte[20];

	/** An empty container, to be read. */
	CryptSessionContainer()
	{
		getHeader().setVersion(0xF);
		getHeader().setType(RECORD_TYPE);
	}

	/** A new encryption session for the password: random salt and verifier. */
	public CryptSessionContainer(String password)
	{
		this();
		SecureRandom random = new SecureRandom();
		random.nextBytes(salt);
		byte[] verifier = new byte[16];
		random.nextBytes(verifier);
		try
		{
			Cipher cipher = createCipher(hashPassword(password), 0);
			encryptedVerifier = cipher.update(verifier);
			encryptedVerifierHash = cipher.update(MessageDigest.getInstance("SHA-1").digest(verifier));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		versionMajor = reader.readUInt16();
		versionMinor = reader.readUInt16();
		reader.readUInt32();
		long headerSize = reader.readUInt32();
		flags = reader.readUInt32();
		sizeExtra = reader.readUInt32();
		algorithmId = reader.readUInt32();
		hashAlgorithmId = reader.readUInt32();
		keySize = reader.readUInt32();
		providerType = reader.readUInt32();
		reader.readUInt32();
		reader.readUInt32();
		byte[] name = reader.readBytesUpTo((int)Math.max(0, headerSize - 32));
		int end = 0;
		while (end + 1 < name.length && (name[end] != 0 || name[end + 1] != 0))
		{
			end += 2;
		}
		providerName = new String(name, 0, end, StandardCharsets.UTF_16LE);
		int saltSize = (int)reader.readUInt32();
		salt = reader.readBytesUpTo(saltSize);
		encryptedVerifier = reader.readBytesUpTo(16);
		int hashSize = (int)reader.readUInt32();
		encryptedVerifierHash = reader.readBytesUpTo(hashSize);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		byte[] name = (providerName + "\0").getBytes(StandardCharsets.UTF_16LE);
		writer.writeUInt16(versionMajor);
		writer.writeUInt16(versionMinor);
		writer.writeUInt32(flags);
		writer.writeUInt32(32 + name.length);
		writer.writeUInt32(flags);
		writer.writeUInt32(sizeExtra);
		writer.writeUInt32(algorithmId);
		writer.writeUInt32(hashAlgorithmId);
		writer.writeUInt32(keySize);
		writer.writeUInt32(providerType);
		writer.writeUInt32(0);
		writer.writeUInt32(0);
		writer.write(name);
		writer.writeUInt32(salt.length);
		writer.write(salt);
		writer.write(encryptedVerifier);
		writer.writeUInt32(encryptedVerifierHash.length);
		writer.write(encryptedVerifierHash);
	}

	@Override
	public int getSize()
	{
		return 12 + 32 + 2 * (providerName.length() + 1) + 4 + salt.length + encryptedVerifier.length + 4
			+ encryptedVerifierHash.length;
	}

	/** False when the document properties are encrypted too (in the "EncryptedSummary" stream). */
	public final boolean hasPlainDocumentProperties()
	{
		return (flags & DOC_PROPS_PLAIN) != 0;
	}

	/** H0 = SHA-1(salt + password in UTF-16LE). */
	public final byte[] hashPassword(String password)
	{
		try
		{
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			sha1.update(salt);
			return sha1.digest(password.getBytes(StandardCharsets.UTF_16LE));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** A fresh RC4 cipher (encryption and decryption are the same) keyed for the block number. */
	public final Cipher createCipher(byte[] passwordHash, long block)
	{
		try
		{
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			sha1.update(passwordHash);
			sha1.update(new byte[] { (byte)block, (byte)(block >>> 8), (byte)(block >>> 16), (byte)(block >>> 24) });
			int bits = keySize == 0 ? 40 : (int)keySize;
			byte[] key = Arrays.copyOf(sha1.digest(), bits / 8);
			if (bits == 40)
			{
				key = Arrays.copyOf(key, 16);
			}
			Cipher cipher = Cipher.getInstance("ARCFOUR");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
			return cipher;
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** True when the password decrypts the verifier to a value whose SHA-1 is the verifier hash. */
	public final boolean verifyPassword(String password)
	{
		try
		{
			Cipher cipher = createCipher(hashPassword(password), 0);
			byte[] verifier = cipher.update(encryptedVerifier);
			byte[] hash = cipher.update(encryptedVerifierHash);
			return MessageDigest.isEqual(MessageDigest.getInstance("SHA-1").digest(verifier), Arrays.copyOf(hash, 20));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
