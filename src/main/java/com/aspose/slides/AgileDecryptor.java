/*
 * Reads agile-format encryption parameters from an XML node, derives a key from the supplied key
 * bytes, checks that key against the stored verifier and decrypts a stream in 4096-byte pages. The
 * constructor does all setup in a fixed order: readKeyEncryptor fills keyData and the encrypted
 * blobs, deriveIntermediateKey salts the key and re-hashes it spinCount times, verifyKey rebuilds
 * the encrypted verifier into verifierHash, and decryptSecretKey recovers secretKey. Ciphers built
 * from the intermediate key use the keyEncryptor parameters, while decryptStream reads parameters
 * from the keyData element and keys each page with secretKey. A wrong key does not throw, so
 * callers check verifierMatches before trusting decryptStream.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;

class AgileDecryptor
{
	/**
	 * Holds the key encryptor's salt, sizes, cipher and chaining names, plus the hash name given
	 * to the constructor; newTransform, createCipher and createAlgorithm read it during setup.
	 */
	private final EncryptionKeyData keyData = new EncryptionKeyData();
	
	/**
	 * Block keys that createCipher hashes with intermediateKey, one for each purpose: decrypting
	 * the verifier input, encrypting the recomputed verifier hash, and decrypting the secret key.
	 */
	private static final byte[] blockKeyVerifierInput = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	private static final byte[] blockKeyVerifierValue = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	private static final byte[] blockKeyEncryptedKey = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	// Upper bound for spinCount as defined by the agile encryption format.
	private static final int MAX_SPIN_COUNT = 10000000;

	/**
	 * hash names the digest used for every hash in this class, page keys included; key holds the
	 * secret bytes that deriveIntermediateKey hashes with the salt.
	 */
	public AgileDecryptor(String hash, com.aspose.slides.ms.System.Xml.XmlNode news, byte[] key)
	{
		if (news == null) throw new ArgumentNullException("encryptionDataNode");

		keyDataNode = news;
		keyData.setHashAlgorithm(hash);
		encryptedKey = key;

		readKeyEncryptor();
		deriveIntermediateKey();
		verifyKey();
		decryptSecretKey();
	}

	/**
	 * Compares the locally re-encrypted verifier with the encryptedVerifierHashValue read from
	 * XML, byte by byte. The same reference, including both being null, matches; a single null or
	 * a length difference does not.
	 */
	public final boolean verifierMatches()
	{
		if (verifierHash == encryptedVerifierHashValue) return true;
		if (verifierHash == null || encryptedVerifierHashValue == null)
			return false;

		if (verifierHash.length != encryptedVerifierHashValue.length) return false;

		for (int i = 0; i < verifierHash.length; i++)
			if ((verifierHash[i] & 0xff) != (encryptedVerifierHashValue[i] & 0xff))
				return false;

		return true;
	}

	/**
	 * Decrypts the input page by page into a new MemoryStream and moves the input's position as it
	 * goes. readTotal adds each chunk's read count, so after a full first page the next call
	 * decrypts block 1. The loop ends once readTotal reaches the input length or a chunk reads
	 * nothing.
	 */
	public final com.aspose.slides.internal.io2.MemoryStream decryptStream(com.aspose.slides.internal.io2.MemoryStream stream)
	{
		com.aspose.slides.internal.io2.MemoryStream output = new com.aspose.slides.internal.io2.MemoryStream();

		byte [] buffer = new byte[4096];
		int readCount;
		for (int readTotal = decryptChunk(stream, output, buffer, 0L); readTotal < stream.getLength(); readTotal += readCount)
		{
			readCount = decryptChunk(stream, output, buffer, readTotal);
			if (readCount == 0)
				break;
		}

		return output;
	}

	/**
	 * Decrypts the page that contains currentIndex, using blockIndex = currentIndex /
	 * buffer.length. With a 4096-byte buffer, index 8192 gives block 2, read from position 8192
	 * plus the offset from addBlockOffset. Returns the number of bytes read, which decryptStream
	 * adds to its running total.
	 */
	private int decryptChunk(com.aspose.slides.internal.io2.MemoryStream inputStream, com.aspose.slides.internal.io2.MemoryStream outputStream, byte[] buffer, long currentIndex)
	{
		long blockIndex = currentIndex / buffer.length;

		// Seek to data start skipping the length then to a page
		inputStream.setPosition(addBlockOffset(blockIndex * buffer.length));

		// Read a page worth of data
		int read = inputStream.read(buffer, 0, buffer.length);

		// The block index, encoded as 4 bytes, is hashed with the keyData salt in
		// createCipherWithKey. Each page therefore gets its own cipher input, while all pages
		// share secretKey.
		byte[] blockNumber = com.aspose.slides.ms.System.BitConverter.getBytesInt32((int)blockIndex);

		com.aspose.slides.internal.digest.CryptoTransform transform = createCipherWithKey(readKeyData(), blockNumber, false);

		try
		{
			// Only the bytes actually read are transformed in place; a read count of zero makes
			// cryptChecked return without doing anything.
			cryptChecked(transform, buffer, 0, read);
			outputStream.write(buffer, 0, buffer.length);
		}
		finally
		{
			// Each page builds its own transform, so it is disposed here once the page is done.
			if (transform != null) transform.dispose();
		}

		return read;
	}

	/**
	 * Builds the stream-level parameters from the keyData child element; these are separate from
	 * the keyEncryptor parameters in the keyData field. It runs again for every page. Unparsable
	 * keyBits or blockSize fall back to 128 bits.
	 */
	private EncryptionKeyData readKeyData()
	{
		EncryptionKeyData res = new EncryptionKeyData();

		com.aspose.slides.ms.System.Xml.XmlNode node = keyDataNode.get_Item("keyData");
		res.setSaltValue(com.aspose.slides.ms.System.ByteBoxing.fromBase64String(node.getAttributes().getNamedItem("saltValue").getValue()));
		res.setCipherAlgorithm(node.getAttributes().getNamedItem("cipherAlgorithm").getValue());
		res.setCipherChaining(node.getAttributes().getNamedItem("cipherChaining").getValue());
		res.setHashAlgorithm(node.getAttributes().getNamedItem("hashAlgorithm").getValue());
		res.setKeyBits(readKeyBits(node));
		res.setBlockSize(readBlockSize(node));

		return res;
	}

	/**
	 * Adds a fixed leading offset to a page offset; because decryptChunk seeks to the result,
	 * block 0 starts after that offset rather than at position 0.
	 */
	private long addBlockOffset(long blockOffset)
	{
		return blockOffset + com.aspose.slides.internal.xmlnames.TypeCasts.sizeOf(11);
	}

	/**
	 * Throws InvalidOperationException if the keyEncryptors or keyEncryptor child is missing. The
	 * p:encryptedKey element supplies spinCount, sizes, salt, cipher names and the three base64
	 * blobs that the later setup steps decrypt.
	 */
	private void readKeyEncryptor()
	{
		com.aspose.slides.ms.System.Xml.XmlNode encryptors = keyDataNode.get_Item("keyEncryptors");
		if (encryptors == null) throw new InvalidOperationException();
		com.aspose.slides.ms.System.Xml.XmlNode encryptor = encryptors.get_Item("keyEncryptor");
		if (encryptor == null) throw new InvalidOperationException();

		com.aspose.slides.ms.System.Xml.XmlNode pkey = encryptor.get_Item("p:encryptedKey");
		readSpinCount(pkey);
		keyData.setKeyBits(readKeyBits(pkey));
		keyData.setBlockSize(readBlockSize(pkey));
		keyData.setSaltValue(com.aspose.slides.ms.System.ByteBoxing.fromBase64String(pkey.getAttributes().getNamedItem("saltValue").getValue()));
		keyData.setCipherAlgorithm(pkey.getAttributes().getNamedItem("cipherAlgorithm").getValue());
		keyData.setCipherChaining(pkey.getAttributes().getNamedItem("cipherChaining").getValue());
		encryptedVerifierHashInput = com.aspose.slides.ms.System.ByteBoxing.fromBase64String(pkey.getAttributes().getNamedItem("encryptedVerifierHashInput").getValue());
		encryptedVerifierHashValue = com.aspose.slides.ms.System.ByteBoxing.fromBase64String(pkey.getAttributes().getNamedItem("encryptedVerifierHashValue").getValue());
		encryptedKeyValue = com.aspose.slides.ms.System.ByteBoxing.fromBase64String(pkey.getAttributes().getNamedItem("encryptedKeyValue").getValue());
	}

	/**
	 * An unparsable spinCount falls back to 100000 iterations. A parsed value outside
	 * 0..MAX_SPIN_COUNT throws InvalidOperationException, which bounds the loop in
	 * deriveIntermediateKey; zero is accepted and leaves only the first salted hash.
	 */
	private void readSpinCount(com.aspose.slides.ms.System.Xml.XmlNode node)
	{
		int result;
		// A single-element array serves as the out parameter of tryParse.
		int[] tmpblob = { 0 };
		boolean parsed = com.aspose.slides.ms.System.Int32Helper.tryParse(node.getAttributes().getNamedItem("spinCount").getValue(), tmpblob);
		result = tmpblob[0];
		if (parsed)
		{
			if (result < 0 || result > MAX_SPIN_COUNT)
				throw new InvalidOperationException();
			this.spinCount = result;
		}
		else this.spinCount = 100000;
	}

	/**
	 * Returns the keyBits attribute unchanged, in bits, or 128 if it does not parse.
	 */
	private int readKeyBits(com.aspose.slides.ms.System.Xml.XmlNode node)
	{
		int result;
		int[] tmpblob = { 0 };
		boolean parsed = com.aspose.slides.ms.System.Int32Helper.tryParse(node.getAttributes().getNamedItem("keyBits").getValue(), tmpblob);
		result = tmpblob[0];
		if (parsed)
			return result;

		else return 128;
	}

	/**
	 * The blockSize attribute is read in bytes and returned in bits, so 16 becomes 128; an
	 * unparsable value falls back to 128 bits. Callers divide by 8 again to size byte arrays.
	 */
	private int readBlockSize(com.aspose.slides.ms.System.Xml.XmlNode node)
	{
		int result;

		int[] tmpblob = { 0 };

		boolean parsed = com.aspose.slides.ms.System.Int32Helper.tryParse(node.getAttributes().getNamedItem("blockSize").getValue(), tmpblob);
		result = tmpblob[0];

		if (parsed)
			return result * 8;
		else return 128;
	}

	/**
	 * Computes H(salt + key), then runs spinCount rounds of H(i + previous hash), with i encoded
	 * as 4 bytes. The final digest becomes intermediateKey, which every createCipher call needs.
	 */
	private void deriveIntermediateKey()
	{
		// Hash the password with the salt
		com.aspose.slides.internal.digest.HashAlgorithm transform = newTransform();
		try
		{
			transform.transformBlock(keyData.getSaltValue(), 0, keyData.getSaltValue().length, null, 0);
			transform.transformFinalBlock(encryptedKey, 0, encryptedKey.length);
			byte[] hashblob = transform.getHash();

			// Iterate it
			for (int i = 0; i < spinCount; i++)
			{
				byte[] iteratorValue = com.aspose.slides.ms.System.BitConverter.getBytesInt32(i);
				// initialize resets the digest, so each round hashes only the counter and the
				// previous result.
				transform.initialize();
				transform.transformBlock(iteratorValue, 0, iteratorValue.length, null, 0);
				transform.transformFinalBlock(hashblob, 0, hashblob.length);
				hashblob = transform.getHash();
			}
			intermediateKey = hashblob;
		}
		finally
		{
			if (transform != null) transform.dispose();
		}
	}

	/**
	 * Decrypts the verifier input, hashes it, pads the hash to a whole number of cipher blocks and
	 * encrypts it again. The result is stored in verifierHash for verifierMatches.
	 */
	private void verifyKey()
	{
		{
			// The input is cloned because cryptChecked works in place and would otherwise
			// overwrite the stored blob.
			byte[] blob = encryptedVerifierHashInput.clone();
			com.aspose.slides.internal.digest.CryptoTransform transform = createCipher(blockKeyVerifierInput, false);
			try
			{
				cryptChecked(transform, blob, 0, blob.length);
			}
			finally
			{
				if (transform != null) transform.dispose();
			}

			com.aspose.slides.internal.digest.HashAlgorithm hashTransform = newTransform();

			byte[] finalHash;
			try
			{
				// Sizes are in bytes. A 160-bit digest with a 128-bit block gives hashSize 20 and
				// blockSize 16, so finalHash is 32 bytes and bytes 20..31 stay zero before
				// encryption.
				int hashSize = (hashTransform.getHashSize()) / 8;
				int blockSize = (keyData.getBlockSize()) / 8;

				finalHash = new byte[roundUpToBlock(hashSize, blockSize)];
				hashTransform.transformFinalBlock(blob, 0, blob.length);

				com.aspose.slides.ms.System.ArrayCopier.copyArrays(com.aspose.slides.ms.System.SystemArray2.wrap(hashTransform.getHash()), 0, com.aspose.slides.ms.System.SystemArray2.wrap(finalHash), 0, hashSize);
			}
			finally
			{
				if (hashTransform != null) hashTransform.dispose();
			}

			// The hash is encrypted rather than decrypted so the result can be compared directly
			// with the stored encrypted verifier value.
			com.aspose.slides.internal.digest.CryptoTransform finalTransform = createCipher(blockKeyVerifierValue, true);
			try
			{
				cryptChecked(finalTransform, finalHash, 0, finalHash.length);
			}
			finally
			{
				if (finalTransform != null) finalTransform.dispose();
			}

			verifierHash = finalHash;
			return;
		}
	}

	/**
	 * Decrypts a copy of encryptedKeyValue with the intermediate-key cipher. The result is
	 * secretKey, which createCipherWithKey passes to every page cipher, so this must run before
	 * decryptStream.
	 */
	private void decryptSecretKey()
	{
		byte[] secretKey = encryptedKeyValue.clone();

		com.aspose.slides.internal.digest.CryptoTransform transform = createCipher(blockKeyEncryptedKey, false);

		try
		{
			cryptChecked(transform, secretKey, 0, secretKey.length);
		}
		finally
		{
			if (transform != null) transform.dispose();
		}

		this.secretKey = secretKey;
	}

	/**
	 * Hashes intermediateKey with blockKey and passes that digest as the first cipher argument,
	 * cut or padded with 0x36 to keyBits/8 bytes. The salt, padded to blockSize/8 bytes, is the
	 * second argument. The algorithm object is disposed once the transform exists.
	 */
	private com.aspose.slides.internal.digest.CryptoTransform createCipher(byte[] blockKey, boolean forEncrypting)
	{
		com.aspose.slides.internal.digest.CryptoTransform cryptoTransform;

		com.aspose.slides.internal.digest.HashAlgorithm transform = newTransform();
		try
		{
			transform.transformBlock(intermediateKey, 0, intermediateKey.length, null, 0);
			transform.transformFinalBlock(blockKey, 0, blockKey.length);
			byte[] iv = transform.getHash();

			iv = padBytes(iv, (keyData.getKeyBits()) / 8, (byte)0x36);

			byte[] keyValue = padBytes(keyData.getSaltValue(), (keyData.getBlockSize()) / 8, (byte)0x36);
			com.aspose.slides.internal.digest.SymmetricAlgorithm algorithm = createAlgorithm(keyData);
			try
			{
				if ((forEncrypting))
					cryptoTransform = algorithm.createEncryptor(iv, keyValue);
				else
					cryptoTransform = algorithm.createDecryptor(iv, keyValue);
			}
			finally
			{
				if (algorithm != null) algorithm.dispose();
			}
		}
		finally
		{
			if (transform != null) transform.dispose();
		}
		return cryptoTransform;
	}

	/**
	 * Page variant: hashes the given salt with blockKey and cuts or pads the digest to blockSize/8
	 * bytes for the second argument, with secretKey as the first. The keyData parameter hides the
	 * field of the same name.
	 */
	private com.aspose.slides.internal.digest.CryptoTransform createCipherWithKey(EncryptionKeyData keyData, byte[] blockKey, boolean forEncrypting)
	{
		com.aspose.slides.internal.digest.CryptoTransform cryptoTransform;

		com.aspose.slides.internal.digest.HashAlgorithm transform = newTransform();
		transform.transformBlock(keyData.getSaltValue(), 0, keyData.getSaltValue().length, null, 0);

		transform.transformFinalBlock(blockKey, 0, blockKey.length);

		byte[] keyValue = padBytes(transform.getHash(), (keyData.getBlockSize()) / 8, (byte)0x36);
		com.aspose.slides.internal.digest.SymmetricAlgorithm algorithm = createAlgorithm(keyData);

		if ((forEncrypting))
			cryptoTransform = algorithm.createEncryptor(this.secretKey, keyValue);
		else
			cryptoTransform = algorithm.createDecryptor(this.secretKey, keyValue);
		return cryptoTransform;
	}

	/**
	 * Returns a new array of size bytes, holding up to size bytes of toPad with the rest set to
	 * fillByte. A 20-byte hash padded to 32 gets bytes 20..31 set to fillByte; a 64-byte hash
	 * padded to 32 keeps only its first 32 bytes.
	 */
	private static byte[] padBytes(byte[] toPad, int size, byte fillByte)
	{
		byte[] result = new byte[size];
		com.aspose.slides.ms.System.ArrayCopier.copyArrays(com.aspose.slides.ms.System.SystemArray2.wrap(toPad), 0, com.aspose.slides.ms.System.SystemArray2.wrap(result), 0, com.aspose.slides.ms.System.SystemMath.min(toPad.length, result.length));
		for (int i = toPad.length; i < result.length; i++)
			result[i] = fillByte;

		return result;
	}

	/**
	 * Transforms bytes in place, using the same range for input and output. Throws
	 * InvalidOperationException unless the transform reports exactly length bytes processed; zero
	 * length returns without calling the transform.
	 */
	private static void cryptChecked(com.aspose.slides.internal.digest.CryptoTransform transform, byte[] bytes, int offset, int length)
	{
		if (length == 0)
			return;

		int valued = transform.transformBlock(bytes, offset, length, bytes, offset);
		if (valued != length)
			throw new InvalidOperationException();
	}

	/**
	 * Rounds hashSize up to a multiple of blockSize: 20 with 16 gives (20+15)/16*16 = 32, and 64
	 * with 16 stays 64. A zero block size returns 0 instead of dividing by zero.
	 */
	private static int roundUpToBlock(int hashSize, int blockSize)
	{
		if (blockSize == 0)
			return blockSize;

		return ((hashSize + blockSize - 1) / blockSize) * blockSize;
	}

	private com.aspose.slides.internal.digest.HashAlgorithm createTransform(String nameValue)
	{
		return com.aspose.slides.internal.digest.HashAlgorithm.create(nameValue);
	}

	/**
	 * Every hash here uses the algorithm name passed to the constructor.
	 */
	private com.aspose.slides.internal.digest.HashAlgorithm newTransform()
	{
		return createTransform(keyData.getHashAlgorithm());
	}

	/**
	 * Looks the cipher up by name and falls back to RijndaelManaged when the lookup returns null
	 * and the name is AES in any letter case. Block and key sizes come from keyData in bits; if no
	 * algorithm is found, NullReferenceException is thrown.
	 */
	private com.aspose.slides.internal.digest.SymmetricAlgorithm  createAlgorithm(EncryptionKeyData keyData)
	{
		com.aspose.slides.internal.digest.SymmetricAlgorithm  algorithm = getAlgorithm(keyData.getCipherAlgorithm());

		if (algorithm == null && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(com.aspose.slides.ms.System.StringHelper.toUpper(keyData.getCipherAlgorithm()), "AES"))
		{
			algorithm = new com.aspose.slides.internal.cipher.RijndaelManaged();
		}

		if (algorithm != null)
		{
			algorithm.setBlockSize(keyData.getBlockSize());
			algorithm.setKeySize(keyData.getKeyBits());

			algorithm.setPadding(1);

			// The chaining name's index in chainingModes picks the mode; any name not in the table
			// throws InvalidOperationException.
			switch (AgileDecryptor.chainingModes.indexOf(keyData.getCipherChaining()))
			{
			case 0: // "ChainingModeCFB"
				algorithm.setMode(4);
				break;
			case 1:	// "ChainingModeCBC"
				algorithm.setMode(1);
				break;
			default:
				throw new InvalidOperationException();
			}
		}
		else
		{
			throw new NullReferenceException("Algorithm couldn't be empty.");
		}

		return algorithm;
	}

	private static com.aspose.slides.internal.digest.SymmetricAlgorithm  getAlgorithm(String algoName)
	{
		return  com.aspose.slides.internal.digest.SymmetricAlgorithm.create(algoName);
	}

	/**
	 * Node holding the keyData and keyEncryptors children; it is read during construction and
	 * again for every page.
	 */
	private final com.aspose.slides.ms.System.Xml.XmlNode keyDataNode;
	/**
	 * Secret bytes from the constructor, hashed with the salt in deriveIntermediateKey.
	 */
	private final byte[] encryptedKey;

	private byte []  intermediateKey;
	private byte []  encryptedVerifierHashInput;
	private byte []  encryptedVerifierHashValue;
	private byte []  encryptedKeyValue;
	private byte []  secretKey;
	private int spinCount;
	private byte []  verifierHash;

	/**
	 * The order of this table matters: indexes 0 and 1 map to the cases in createAlgorithm, so
	 * reordering the names changes the chosen mode.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable chainingModes;

	static
	{
		chainingModes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("ChainingModeCFB", "ChainingModeCBC");
	}
}
