/*
 * Computes a SHA-256 hash over bytes fed in pieces. update buffers partial 64-byte blocks and
 * passes each full block to processBlock, which folds it into the eight 32-bit words in state.
 * digest pads the leftover bytes with the total length, runs the last one or two blocks and writes
 * state out big-endian. Each word is kept in a long and masked to 32 bits wherever it is used, so
 * any higher bits that additions leave behind are ignored.
 */
package com.aspose.slides.internal.digest;

/**
 * SHA-256 message digest.
 */
public class Sha256Digest extends DigestBase {
	private long[] state = new long[8];
	/**
	 * Counts input bytes, not bits: processBlock adds 64 per block, and padAndProcess multiplies
	 * by 8 only when it writes the length.
	 */
	private com.aspose.slides.ms.System.UInt64 bitCount;
	/**
	 * Holds the bytes of an unfinished block between update calls; bufferLength tells how many are
	 * valid, from 0 to 63.
	 */
	private byte[] buffer = new byte[64];
	private int bufferLength;
	/**
	 * Message schedule reused by every processBlock call, so no array is allocated per block.
	 */
	private long[] schedule = new long[64];

	public Sha256Digest() {
		reset();
	}

	/**
	 * Example: with 10 bytes buffered and len 100, 54 bytes fill and process the buffer, no whole
	 * block remains, and the last 46 bytes become the new buffer.
	 */
	@Override
	protected void update(byte[] input, int off, int len) {
		inProgress = 1;
		if (bufferLength != 0) {
			// Too few bytes to complete a block, so they are only appended to the buffer.
			if (len < 64 - bufferLength) {
				com.aspose.slides.ms.System.ArrayCopier.copyBytes(input, off, buffer, bufferLength, len);
				bufferLength += len;
				return;
			}
			int filler = 64 - bufferLength;
			com.aspose.slides.ms.System.ArrayCopier.copyBytes(input, off, buffer, bufferLength, filler);
			processBlock(buffer, 0);
			bufferLength = 0;
			off += filler;
			len -= filler;
		}

		// Runs over whole 64-byte blocks only, reading directly from input without copying.
		for (int i = 0; i < len - (len % 64); i += 64) {
			processBlock(input, off + i);
		}

		if (len % 64 != 0) {
			// The tail start is off plus the whole-block part of len, so the bytes kept are
			// exactly the ones the loop skipped.
			com.aspose.slides.ms.System.ArrayCopier.copyBytes(input, len - (len % 64) + off, buffer, 0, len % 64);
			bufferLength = len % 64;
		}

	}

	/**
	 * Writes state[0] to state[7] in order, most significant byte first, so the result is always
	 * 32 bytes.
	 */
	@Override
	protected byte[] digest() {
		byte[] hash = new byte[32];
		padAndProcess(buffer, 0, bufferLength);
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 4; j++) {
				hash[i * 4 + j] = (byte) (((state[i] & 0xFFFFFFFFl) >> 24 - j * 8));
			}

		}

		inProgress = 0;
		return hash;
	}

	@Override
	public void reset() {
		bitCount = new com.aspose.slides.ms.System.UInt64("0");
		bufferLength = 0;
		state[0] = 0x6a09e667l;
		state[1] = 0xbb67ae85l;
		state[2] = 0x3c6ef372l;
		state[3] = 0xa54ff53al;
		state[4] = 0x510e527fl;
		state[5] = 0x9b05688cl;
		state[6] = 0x1f83d9abl;
		state[7] = 0x5be0cd19l;
	}

	/**
	 * Adds 64 to the byte count before mixing, so padAndProcess sees every full block already
	 * counted.
	 */
	private void processBlock(byte[] block, int boff) {
		long[] roundConstants = Sha256Constants.roundConstants;
		long[] w = schedule;
		bitCount = com.aspose.slides.ms.System.UInt64.add(bitCount, new com.aspose.slides.ms.System.UInt64(String.valueOf(64)));

		for (int j = 0; j < 16; j++) {
			// The int value can come out negative and sign-extend into the long; later reads mask
			// it back to 32 bits.
			w[j] = ((block[boff + 4 * j] & 0xFF) << 24) | ((block[boff + 4 * j + 1] & 0xFF) << 16)
					| ((block[boff + 4 * j + 2] & 0xFF) << 8) | (block[boff + 4 * j + 3] & 0xFF);
		}

		for (int i = 16; i < 64; i++) {
			long w2 = w[i - 2];
			long d0 = (((w2 & 0xFFFFFFFFl) >> 17) | (w2 << 15 & 0xFFFFFFFFl)) ^
					(((w2 & 0xFFFFFFFFl) >> 19) | (w2 << 13 & 0xFFFFFFFFl)) ^
					((w2 & 0xFFFFFFFFl) >> 10);
			long w15 = w[i - 15];
			long d1 = (((w15 & 0xFFFFFFFFl) >> 7) | (w15 << 25 & 0xFFFFFFFFl)) ^
					(((w15 & 0xFFFFFFFFl) >> 18) | (w15 << 14 & 0xFFFFFFFFl)) ^
					((w15 & 0xFFFFFFFFl) >> 3);
			// The sum can carry past 32 bits; readers mask w[i], so the carry has no effect.
			w[i] = ((d0 & 0xFFFFFFFFl) + (w[i - 7] & 0xFFFFFFFFl) + (d1 & 0xFFFFFFFFl) + (w[i - 16] & 0xFFFFFFFFl));
		}

		long a = state[0];
		long b = state[1];
		long c = state[2];
		long d = state[3];
		long e = state[4];
		long f = state[5];
		long g = state[6];
		long h = state[7];
		for (int i = 0; i < 64; i++) {
			long t1 = (h & 0xFFFFFFFFl)
					+ ((((e & 0xFFFFFFFFl) >> 6) | (e << 26 & 0xFFFFFFFFl)) ^
					(((e & 0xFFFFFFFFl) >> 11) | (e << 21 & 0xFFFFFFFFl)) ^
					(((e & 0xFFFFFFFFl) >> 25) | (e << 7 & 0xFFFFFFFFl)))
					+ (((e & 0xFFFFFFFFl) & (f & 0xFFFFFFFFl)) ^ ((~e & 0xFFFFFFFFl) & (g & 0xFFFFFFFFl)))
					+ (roundConstants[i] & 0xFFFFFFFFl)
					+ (w[i] & 0xFFFFFFFFl);
			long t2 = ((((a & 0xFFFFFFFFl) >> 2) | ((a << 30) & 0xFFFFFFFFl)) ^
					(((a & 0xFFFFFFFFl) >> 13) | ((a << 19) & 0xFFFFFFFFl)) ^
					(((a & 0xFFFFFFFFl) >> 22) | ((a << 10) & 0xFFFFFFFFl)))
					+ (((a & 0xFFFFFFFFl) & (b & 0xFFFFFFFFl)) ^ (a & 0xFFFFFFFFl) & (c & 0xFFFFFFFFl)
					^ (b & 0xFFFFFFFFl) & (c & 0xFFFFFFFFl));
			h = g;
			g = f;
			f = e;
			// Masked additions here and below stand in for addition modulo 2^32.
			e = (d & 0xFFFFFFFFl) + (t1 & 0xFFFFFFFFl);
			d = c;
			c = b;
			b = a;
			a = (t1 & 0xFFFFFFFFl) + (t2 & 0xFFFFFFFFl);
		}

		state[0] = (state[0] & 0xFFFFFFFFl) + (a & 0xFFFFFFFFl);
		state[1] = (state[1] & 0xFFFFFFFFl) + (b & 0xFFFFFFFFl);
		state[2] = (state[2] & 0xFFFFFFFFl) + (c & 0xFFFFFFFFl);
		state[3] = (state[3] & 0xFFFFFFFFl) + (d & 0xFFFFFFFFl);
		state[4] = (state[4] & 0xFFFFFFFFl) + (e & 0xFFFFFFFFl);
		state[5] = (state[5] & 0xFFFFFFFFl) + (f & 0xFFFFFFFFl);
		state[6] = (state[6] & 0xFFFFFFFFl) + (g & 0xFFFFFFFFl);
		state[7] = (state[7] & 0xFFFFFFFFl) + (h & 0xFFFFFFFFl);
	}

	/**
	 * Example: with 3 leftover bytes and nothing counted before, m is 3 and fillerlength is 53, so
	 * filler is 64 bytes and one block is processed.
	 */
	private void padAndProcess(byte[] buffer, int off, int len) {
		com.aspose.slides.ms.System.UInt64 bitCount = com.aspose.slides.ms.System.UInt64.add(this.bitCount, new com.aspose.slides.ms.System.UInt64(String.valueOf(len)));
		com.aspose.slides.ms.System.UInt64 c = new com.aspose.slides.ms.System.UInt64(String.valueOf(64));
		String q = com.aspose.slides.ms.System.UInt64.divide(bitCount, c).toString();

		com.aspose.slides.ms.System.UInt64 truncC = new com.aspose.slides.ms.System.UInt64(q.toString());
		truncC = com.aspose.slides.ms.System.UInt64.multiply(c, truncC);
		com.aspose.slides.ms.System.UInt64 m = com.aspose.slides.ms.System.UInt64.subtract(bitCount, truncC);

		// When m is 56 or more there is no room for the 0x80 byte and the length in this block, so
		// 64 is added. For example, m 60 gives -4, which becomes 60, for a 128-byte filler.
		int fillerlength = 56 - Integer.parseInt(m.toString());
		if (fillerlength < 1) {
			fillerlength = fillerlength + 64;
		}
		byte[] filler = new byte[len + fillerlength + 8];
		for (int i = 0; i < len; i++) {
			filler[i] = buffer[i + off];
		}

		filler[len] = (byte) 0x80;
		for (int i = len + 1; i < len + fillerlength; i++) {
			filler[i] = (byte) 0x00;
		}

		// byte count converted to a bit count
		com.aspose.slides.ms.System.UInt64 size = com.aspose.slides.ms.System.UInt64.shiftLeft(bitCount, 3);
		// The length is taken before the processBlock calls below, so their byte-count increments
		// do not change it.
		appendLength(size, filler, len + fillerlength);
		processBlock(filler, 0);
		// Only 64 or 128 bytes are possible, so the second block runs only in the wrapped case.
		if (len + fillerlength + 8 == 128) {
			processBlock(filler, 64);
		}

	}

	/**
	 * Stores the 64-bit bit length big-endian in filler at index len through len+7.
	 */
	void appendLength(com.aspose.slides.ms.System.UInt64 size, byte[] filler, int len) {
		int i = len;
		filler[i++] = com.aspose.slides.ms.System.UInt64.shiftRight(size, 56).byteValue();
		filler[i++] = com.aspose.slides.ms.System.UInt64.shiftRight(size, 48).byteValue();
		filler[i++] = com.aspose.slides.ms.System.UInt64.shiftRight(size, 40).byteValue();
		filler[i++] = com.aspose.slides.ms.System.UInt64.shiftRight(size, 32).byteValue();
		filler[i++] = com.aspose.slides.ms.System.UInt64.shiftRight(size, 24).byteValue();
		filler[i++] = com.aspose.slides.ms.System.UInt64.shiftRight(size, 16).byteValue();
		filler[i++] = com.aspose.slides.ms.System.UInt64.shiftRight(size, 8).byteValue();
		filler[i++] = size.byteValue();
	}
}
