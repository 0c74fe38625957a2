/*
 * Supplies a symmetric algorithm with a fixed 128-bit block and keys between 128 and 256 bits, and
 * creates block cipher transforms for it. The constructor fills the size tables and defaults, then
 * draws a random key and IV sized from them. The encryptor and decryptor factories check the given
 * key and IV and pass them, with the current cipher and padding modes, to a new
 * BlockCipherTransform, which does the actual work.
 */
package com.aspose.slides.internal.cipher;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.digest.CryptoTransform;
import com.aspose.slides.internal.digest.SymmetricAlgorithm;
import com.aspose.slides.internal.digest.ShapeItem;

public class RijndaelManaged extends SymmetricAlgorithm {

	private static final ShapeItem[] LEGAL_BLOCK_SIZES = new ShapeItem[] { new ShapeItem(
			128, 128, 0) };
	private static final ShapeItem[] LEGAL_KEY_SIZES = new ShapeItem[] { new ShapeItem(
			128, 256, 64) };

	public RijndaelManaged() {
		this.legalBlockSizes = LEGAL_BLOCK_SIZES;
		this.legalKeySizes = LEGAL_KEY_SIZES;

		// The sizes are set before generateKey and generateIV run below, because those methods
		// size their arrays from the key and block sizes; these defaults give a 16-byte key and a
		// 16-byte IV.
		this.blockSize = LEGAL_BLOCK_SIZES[0].getMinSize();
		this.keySize = LEGAL_KEY_SIZES[0].getMinSize();
		this.feedbackSize = 8;
		// In BlockCipherTransform, mode 1 takes the CBC branch, and padding 2 fills each pad byte
		// with the pad length: for example, 11 data bytes get five bytes of value 5.
		this.cipherMode = 1;
		this.paddingMode = 2;

		generateKey();
		generateIV();
	}

	@Override
	public CryptoTransform createEncryptor(byte[] rgbKey, byte[] rgbIV) {
		validateKey(rgbKey);
		validateIV(rgbIV);

		return new BlockCipherTransform(rgbKey, rgbIV, this.getCipherMode(),
				this.getPaddingMode(), true);
	}

	@Override
	public CryptoTransform createDecryptor(byte[] rgbKey, byte[] rgbIV) {
		validateKey(rgbKey);
		validateIV(rgbIV);

		return new BlockCipherTransform(rgbKey, rgbIV, this.getCipherMode(),
				this.getPaddingMode(), false);
	}

	@Override
	public void generateKey() {
		this.key = new byte[this.getKeySize() / 8];

		java.security.SecureRandom rngCsp = new java.security.SecureRandom();

		rngCsp.nextBytes(this.key);
	}

	@Override
	public void generateIV() {
		this.iv = new byte[this.getBlockSize() / 8];

		java.security.SecureRandom rngCsp = new java.security.SecureRandom();

		rngCsp.nextBytes(this.iv);
	}

	private void validateKey(byte[] rgbKey) {
		if (rgbKey == null)
			throw new ArgumentNullException("rgbKey",
					"The value cannot be undefined.");

		// The length is checked in bits, so a 24-byte key is checked as 192.
		if (!this.isValidKeySize(rgbKey.length * 8))
			throw new ArgumentException(
					"The key has an invalid size for this algorithm.", "rgbKey");
	}

	private void validateIV(byte[] rgbIV) {
		// this cipher mode does not use an initialization vector
		if (this.getCipherMode() == 2)
			return;

		if (rgbIV == null)
			throw new CryptographicException(
					"The specified encryption mode requires the use of an initialization vector (IV).");

		// The IV must be exactly 16 bytes whatever the block size setting is.
		if (rgbIV.length * 8 != 128)
			throw new ArgumentException(
					"The specified initialization vector (IV) does not match the block size for this algorithm.",
					"rgbIV");
	}
}
