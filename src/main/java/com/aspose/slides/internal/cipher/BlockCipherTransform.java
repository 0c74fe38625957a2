package com.aspose.slides.internal.cipher;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.digest.CryptoTransform;
import com.aspose.slides.internal.digest.PaddingMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Implements block cipher modes transform.
 * 
 */
public final class BlockCipherTransform implements CryptoTransform {
	/**
	 * Cipher mode used by this transform.
	 */
	private final int cipherMode;

	/**
	 * Padding mode used by this transform.
	 */
	private final int paddingMode;

	/**
	 * Indicates whether this transform is encryption or decryption.
	 */
	private final boolean encrypt;

	/**
	 * Cryptographic key.
	 */
	private final byte[] key;

	/**
	 * Initialization vector.
	 */
	private byte[] iv;

	/**
	 * Initialization vector given at construction, restored after each message.
	 */
	private final byte[] initialIv;

	/**
	 * Last block held back during decryption.
	 */
	private byte[] lastBlock;

	/**
	 * Gets the size, in bytes, of the input block.
	 * 
	 * @return the input block size in bytes
	 */
	@Override
	public final int getInputBlockSize() {
		// The size comes from CipherModes rather than from this instance, so input and output
		// block sizes always match.
		return CipherModes.getBlockSize() / 8;
	}

	/**
	 * Gets the size, in bytes, of the output block.
	 * 
	 * @return the output block size in bytes
	 */
	@Override
	public final int getOutputBlockSize() {
		return CipherModes.getBlockSize() / 8;
	}

	/**
	 * Gets reusable since the same transform instance could be used many times.
	 * 
	 * @return always {@code true}
	 */
	@Override
	public final boolean canReuseTransform() {
		return true;
	}

	/**
	 * Gets true if multiple blocks can be transformed.
	 * 
	 * @return always {@code true}
	 */
	@Override
	public final boolean canTransformMultipleBlocks() {
		return true;
	}

	/**
	 * Initializes a new instance of the block cipher transform class.
	 * 
	 * @param key
	 *            The secret key to use for the symmetric algorithm.
	 * @param iv
	 *            The initialization vector to use for the symmetric algorithm.
	 * @param cipherMode
	 *            The cipher mode to use for the symmetric algorithm.
	 * @param paddingMode
	 *            The padding mode to use for the symmetric algorithm.
	 * @param encrypt
	 *            A value that indicates whether to create an encryptor object
	 *            or a decryptor object.
	 */
	public BlockCipherTransform(byte[] key, byte[] iv, int cipherMode,
			int paddingMode, boolean encrypt) {
		this.key = key;
		// Not final: in CBC mode each call replaces it with the chaining value returned by
		// CipherModes, so consecutive calls continue one stream. The arrays are stored as given;
		// only a copy of the starting IV is kept for the next message.
		this.iv = iv;
		this.initialIv = iv == null ? null : iv.clone();
		this.cipherMode = cipherMode;
		this.paddingMode = paddingMode;
		this.encrypt = encrypt;
	}

	/**
	 * Nothing to release.
	 */
	@Override
	public final void dispose() {
	}

	/**
	 * Transforms the specified region of the input byte array and copies the
	 * resulting transform to the specified region of the output byte array.
	 * 
	 * @param inputBuffer
	 *            The input for which to compute the transform.
	 * @param inputOffset
	 *            The offset into the input array where the region to compute
	 *            begins.
	 * @param inputCount
	 *            The number of bytes in the input array to use as data.
	 * @param outputBuffer
	 *            The output to which to write the transform.
	 * @param outputOffset
	 *            The offset into the output array where to begin writing the
	 *            region of computed transform.
	 * @return The number of bytes written.
	 */
	@Override
	public final int transformBlock(byte[] inputBuffer, int inputOffset,
			int inputCount, byte[] outputBuffer, int outputOffset) {
		// After this check, inputCount is a positive multiple of the block size. The hold-back
		// branches below rely on that to keep opCount non-negative.
		validateTransformArgs(inputBuffer, inputOffset, inputCount,
				outputBuffer, outputOffset);

		int opCount;

		// Encryption works in place on the output copy and writes as many bytes as it reads.
		// Padding is added only in transformFinalBlock.
		if (this.encrypt) {
			opCount = inputCount;

			System.arraycopy(inputBuffer, inputOffset, outputBuffer,
					outputOffset, opCount);
			this.encryptBlocks(outputBuffer, outputOffset, opCount);
			return opCount;
		}

		// Padding modes 1 and 3 strip nothing at the end, so every block can be decrypted now.
		if ((this.paddingMode == 1 || this.paddingMode == 3)) {
			opCount = inputCount;

			System.arraycopy(inputBuffer, inputOffset, outputBuffer,
					outputOffset, opCount);
			this.decryptBlocks(outputBuffer, outputOffset, opCount);
			return opCount;
		}

		// Other padding modes keep pad bytes in the last block, which only transformFinalBlock may
		// strip, so one block is held back. With a 16-byte block and inputCount 48, 32 bytes are
		// written and 16 are held.
		if (this.lastBlock == null) {
			opCount = inputCount - this.getInputBlockSize();

			// storing last block till final transformation
			this.lastBlock = new byte[this.getInputBlockSize()];

			System.arraycopy(inputBuffer, inputOffset, outputBuffer,
					outputOffset, opCount);
			System.arraycopy(inputBuffer, inputOffset + opCount,
					this.lastBlock, 0, this.getInputBlockSize());
			this.decryptBlocks(outputBuffer, outputOffset, opCount);
			return opCount;
		}

		// unloading previously held back block before the current blocks
		System.arraycopy(this.lastBlock, 0, outputBuffer, outputOffset,
				this.getInputBlockSize());
		// The held block is written first, so it must be copied out before lastBlock is
		// overwritten below. With 48 input bytes, the old 16 go first and 32 new bytes follow. The
		// last 16 input bytes become the new held block, and 48 bytes are returned.
		opCount = inputCount - this.getInputBlockSize();
		System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset
				+ this.getInputBlockSize(), opCount);
		System.arraycopy(inputBuffer, inputOffset + opCount, this.lastBlock, 0,
				this.getInputBlockSize());
		opCount += this.getInputBlockSize();
		// Decrypting the held and new blocks in stream order keeps CBC chaining correct.
		this.decryptBlocks(outputBuffer, outputOffset, opCount);
		return opCount;
	}

	/**
	 * Transforms the specified region of the specified byte array.
	 * 
	 * @param inputBuffer
	 *            The input for which to compute the transform.
	 * @param inputOffset
	 *            The offset into the byte array from which to begin using data.
	 * @param inputCount
	 *            The number of bytes in the byte array to use as data.
	 * @return The computed transform.
	 */
	@Override
	public final byte[] transformFinalBlock(byte[] inputBuffer,
			int inputOffset, int inputCount) {
		validateInputBlocks(inputBuffer, inputOffset, inputCount);

		byte[] output;
		int opCount;

		if (this.encrypt) {
			// Whole blocks are kept, plus one more block for padding modes other than 1 and 3, or
			// for mode 3 when a partial block remains. With a 16-byte block and mode 2, 20 input
			// bytes give 32 output bytes, and 32 input bytes give 48, ending in a full block of
			// pad bytes.
			opCount = (inputCount / this.getInputBlockSize())
					* this.getInputBlockSize();
			if ((this.paddingMode == 3 && inputCount
					% this.getInputBlockSize() != 0)
					|| (this.paddingMode != 3 && this.paddingMode != 1)) {
				opCount += this.getInputBlockSize();
			}
			output = new byte[opCount];
			// The new array is zero-filled, so the bytes after inputCount start as zeros before
			// padding is written.
			System.arraycopy(inputBuffer, inputOffset, output, 0, inputCount);
			this.applyPadding(output, inputCount);
			this.encryptBlocks(output, 0, opCount);
		} else {
			// Empty input gives an empty result here, because removePadding returns early on an
			// empty buffer.
			if (this.lastBlock == null) {
				opCount = inputCount;
				output = new byte[opCount];
				System.arraycopy(inputBuffer, inputOffset, output, 0, inputCount);
				this.decryptBlocks(output, 0, opCount);

				byte[][] out = new byte[][] { output };
				this.removePadding(out);
				output = out[0];
			} else {
				// The held-back block goes before the final input, so the padding check sees the
				// true last block.
				opCount = this.getInputBlockSize() + inputCount;
				output = new byte[opCount];

				System.arraycopy(this.lastBlock, 0, output, 0,
						this.getInputBlockSize());
				System.arraycopy(inputBuffer, inputOffset, output,
						this.getInputBlockSize(), inputCount);
				this.decryptBlocks(output, 0, opCount);

				byte[][] out = new byte[][] { output };
				this.removePadding(out);
				output = out[0];
			}
		}

		// Clears the held block and restores the IV so the next message starts without stale data.
		this.resetLastBlock();
		this.iv = this.initialIv == null ? null : this.initialIv.clone();

		return output;
	}

	/**
	 * Encrypt blocks using current mode.
	 * 
	 * @param buffer
	 *            The data to encrypt.
	 * @param offset
	 *            The offset of the first byte in buffer for number of count -
	 *            1.
	 * @param count
	 *            The number of bytes to encrypt.
	 */
	private void encryptBlocks(byte[] buffer, int offset, int count) {
		// Zero bytes return before the mode check, so an unsupported mode goes unreported when
		// there is no data.
		if (count == 0)
			return;

		switch (this.cipherMode) {
		case 1: {
			this.iv = CipherModes.encryptCbc(buffer, offset, count, this.key,
					this.iv);
			break;
		}

		case 2: {
			CipherModes.encryptEcb(buffer, offset, count, this.key);
			break;
		}

		default:
			throw new NotSupportedException(
					"The specified cipher mode is not supported.");
		}
	}

	/**
	 * Decrypt blocks using current mode.
	 * 
	 * @param buffer
	 *            The data to decrypt.
	 * @param offset
	 *            The offset of the first byte in buffer for number of count -
	 *            1.
	 * @param count
	 *            The number of bytes to decrypt.
	 */
	private void decryptBlocks(byte[] buffer, int offset, int count) {
		if (count == 0)
			return;

		switch (this.cipherMode) {
		case 1: {
			this.iv = CipherModes.decryptCbc(buffer, offset, count, this.key,
					this.iv);
			break;
		}

		case 2: {
			CipherModes.decryptEcb(buffer, offset, count, this.key);
			break;
		}

		default:
			throw new NotSupportedException(
					"The specified cipher mode is not supported.");
		}
	}

	/**
	 * Applies padding using current mode.
	 * 
	 * @param buffer
	 *            The data to apply padding to.
	 * @param offset
	 *            The valuable byte offset in buffer.
	 */
	private void applyPadding(byte[] buffer, int offset) {
		// The pad length is at most one block, so it fits in a byte. With a 16-byte block and 20
		// input bytes it is 12.
		byte count = (byte) (buffer.length - offset);
		int i;

		switch (this.paddingMode) {
		case 1:
			// no padding in this mode
			break;

		case 2: {
			for (i = offset; i < buffer.length; i++) {
				buffer[i] = count;
			}
			break;
		}

		case 3: {
			for (i = offset; i < buffer.length; i++) {
				buffer[i] = 0;
			}
			break;
		}

		case 4: {
			// Zeros followed by the count as the last byte: a pad of 5 becomes 00 00 00 00 05.
			for (i = offset; i < buffer.length - 1; i++) {
				buffer[i] = 0;
			}
			if ((count & 0xFF) > 0) {
				buffer[buffer.length - 1] = count;
			}
			break;
		}

		case 5: {
			// count - 1 random bytes followed by the count. A pad of 1 is only the count byte.
			if ((count & 0xFF) > 1) {
				byte[] rand = new byte[(count & 0xFF) - 1];
				java.security.SecureRandom rngCsp = new java.security.SecureRandom();

				rngCsp.nextBytes(rand);

				System.arraycopy(rand, 0, buffer, offset, rand.length);
			}

			if ((count & 0xFF) > 0) {
				buffer[buffer.length - 1] = count;
			}
			break;
		}

		default:
			throw new CryptographicException(StringHelper.format(
					"The padding mode {0} is not supported.",
					EnumFormatter.formatEnum(PaddingMode.class, this.paddingMode)));
		}
	}

	/**
	 * Removes padding using current mode.
	 * 
	 * @param buffer
	 *            The byte array to remove padding from.
	 */
	private void removePadding(byte[][] buffer) {
		if (buffer[0].length == 0)
			return;

		byte[] resultBuffer;
		int count;

		switch (this.paddingMode) {
		case 1:
			// no padding in this mode, so there is nothing to remove
			break;

		case 3:
			// we don't know how much padding there was
			break;

		case 2:
		case 4:
		case 5: {
			// get the count of pad bytes
			count = buffer[0][buffer[0].length - 1] & 0xFF;

			// The last byte must give between 1 and one block of pad bytes, all inside the buffer.
			if (count == 0 || count > this.getInputBlockSize()
					|| count > buffer[0].length) {
				throw new CryptographicException(
						"Padding is invalid and cannot be removed.");
			}

			if (this.paddingMode == 2 || this.paddingMode == 4) {
				int expected = this.paddingMode == 2 ? count : 0;
				// The last byte is the count itself, so the loop checks only the bytes before it.
				// Mode 5 pad bytes are random and are not checked.
				for (int i = buffer[0].length - count; i < buffer[0].length - 1; i++) {
					if ((buffer[0][i] & 0xFF) != expected) {
						throw new CryptographicException(
								"Padding is invalid and cannot be removed.");
					}
				}
			}

			// drop the pad bytes
			resultBuffer = new byte[buffer[0].length - count];
			// Keeps the bytes before the padding. The holder array is how the shorter result
			// reaches the caller.
			System.arraycopy(buffer[0], 0, resultBuffer, 0,
					resultBuffer.length);
			buffer[0] = resultBuffer;
			break;
		}

		default:
			throw new CryptographicException(StringHelper.format(
					"The padding mode {0} is not supported.",
					EnumFormatter.formatEnum(PaddingMode.class, this.paddingMode)));
		}
	}

	/**
	 * Resets last block.
	 */
	private void resetLastBlock() {
		this.lastBlock = null;
	}

	/**
	 * Validates transform arguments.
	 * 
	 * @param inputBuffer
	 *            The input for which to compute the transform.
	 * @param inputOffset
	 *            The offset into the input array where the region to compute
	 *            begins.
	 * @param inputCount
	 *            The number of bytes in the input array to use as data.
	 * @param outputBuffer
	 *            The output to which to write the transform.
	 * @param outputOffset
	 *            The offset into the output array where to begin writing the
	 *            region of computed transform.
	 */
	private void validateTransformArgs(byte[] inputBuffer, int inputOffset,
			int inputCount, byte[] outputBuffer, int outputOffset) {
		if (inputBuffer == null) {
			throw new ArgumentNullException("inputBuffer");
		}
		if (outputBuffer == null) {
			throw new ArgumentNullException("outputBuffer");
		}
		if (inputOffset < 0 || inputOffset >= inputBuffer.length) {
			throw new ArgumentOutOfRangeException("inputOffset");
		}
		if (inputCount <= 0 || inputCount > inputBuffer.length
				|| inputCount % this.getInputBlockSize() != 0) {
			throw new ArgumentOutOfRangeException("inputCount");
		}
		if (inputCount + inputOffset > inputBuffer.length) {
			throw new ArgumentException(
					"The inputOffset or inputCount or both arguments are out of range.");
		}
		// Only the start offset is checked. The output must have room for the whole result, or
		// System.arraycopy throws.
		if (outputOffset < 0 || outputOffset >= outputBuffer.length) {
			throw new ArgumentOutOfRangeException("outputOffset");
		}
	}

	/**
	 * Validates input blocks.
	 * 
	 * @param inputBuffer
	 *            The input for which to compute the transform.
	 * @param inputOffset
	 *            The offset into the input array where the region to compute
	 *            begins.
	 * @param inputCount
	 *            The number of bytes in the input array to use as data.
	 */
	private void validateInputBlocks(byte[] inputBuffer, int inputOffset,
			int inputCount) {
		if (inputBuffer == null) {
			throw new ArgumentNullException("inputBuffer");
		}
		// An offset equal to the length is accepted, so an empty input array with inputCount 0
		// passes.
		if (inputOffset < 0 || inputOffset > inputBuffer.length) {
			throw new ArgumentOutOfRangeException("inputOffset");
		}
		if (inputCount < 0 || (inputCount + inputOffset) > inputBuffer.length) {
			throw new ArgumentOutOfRangeException("inputCount");
		}
		// A partial block is accepted only when encrypting with a padding mode other than 1.
		// Decryption always needs whole blocks.
		if (inputCount % this.getInputBlockSize() != 0
				&& (!this.encrypt || this.paddingMode == 1)) {
			throw new CryptographicException(
					"The input data is not a complete block.");
		}
	}
}
