/*
 * Computes the MD4 message digest, a 16-byte hash, from bytes streamed in through update. A caller
 * either calls update any number of times and then finish, or calls digest or digestRange to do
 * both in one step. update fills a 64-byte buffer and passes each full block to transform, which
 * mixes it into four 32-bit state words. finish appends padding and the bit length, writes the
 * state out as bytes, then resets the instance so it can be reused.
 */
package com.aspose.slides.internal.cipher;

import com.aspose.slides.ms.System.SystemArray2;

/**
 * Md4 digest class.
 * 
 */
public class Md4Digest
{
	/**
	 * The four 32-bit chaining words, kept in longs and masked to their low 32 bits after each
	 * change.
	 */
	private long[] state = new long[4];

	/**
	 * Holds the unprocessed tail of the input, which is always shorter than 64 bytes between
	 * calls.
	 */
	private byte[] buffer;

	/**
	 * Total message length in bits as a 64-bit value split into two 32-bit halves: the low half is
	 * at index 0 and the high half at index 1.
	 */
	private long[] count = new long[2];

	/**
	 * Scratch space for the sixteen little-endian words that decode fills for each block.
	 */
	private long[] block;

	/**
	 * The digest array is shared and returned by finish, so the next finish overwrites what an
	 * earlier caller received.
	 */
	private byte[] result;

	public Md4Digest() {
		buffer = new byte[64];
		result = new byte[16];
		block = new long[16];
		reset();
	}

	public final byte[] digest(byte[] input) {
		return digestRange(input, 0, input.length);
	}

	/**
	 * Any bytes passed to earlier update calls are included in this digest, because update only
	 * adds to the pending state.
	 */
	public final byte[] digestRange(byte[] input, int offset, int length) {
		update(input, offset, length);
		return finish();
	}

	private void reset() {
		count[0] = 0L;
		count[1] = 0L;
		state[0] = 0x67452301;
		state[1] = 0xefcdab89L;
		state[2] = 0x98badcfeL;
		state[3] = 0x10325476;
		// Clearing these buffers keeps bytes from a previous message out of the next one.
		SystemArray2.clearRange(SystemArray2.wrap(buffer), 0, 64);
		SystemArray2.clearRange(SystemArray2.wrap(block), 0, 16);
	}

	public final void update(byte[] input, int offset, int length) {
		// The bit count divided by 8, modulo 64, gives how many bytes are already waiting in
		// buffer. For example, after 10 bytes the count is 80 bits and the index is 10.
		int index = (int) (((count[0] & 0xffffffffL) >> 3) & 0xffffffffL & 0x3fL);
		// Adds length*8 to the low 32 bits, wrapping modulo 2^32.
		count[0] = ((count[0] & 0xffffffffL) + ((length << 3) & 0xffffffffL)) & 0xffffffffL;
		// A wrapped sum is smaller than what was added, so a carry goes into the high half.
		if ((count[0] & 0xffffffffL) < (length << 3)) {
			count[1] += 1L;
		}
		// length >> 29 supplies the bits of length*8 that do not fit in 32 bits.
		count[1] = ((count[1] & 0xffffffffL) + ((length >> 29) & 0xffffffffL)) & 0xffffffffL;
		int partlen = 64 - index;
		int i = 0;
		// Runs only when the input can complete the partial block. With index 10 and length 60,
		// partlen is 54: those 54 bytes fill buffer[10..63], the loop runs zero times, and the
		// last 6 bytes go to buffer[0..5].
		if (length >= partlen) {
			SystemArray2.copyRange(SystemArray2.wrap(input), offset, SystemArray2.wrap(buffer), index, partlen);
			transform(state, buffer, 0);
			// Full 64-byte blocks are hashed straight from input without copying.
			for (i = partlen; i + 63 < length; i += 64) {
				transform(state, input, offset + i);
			}
			index = 0;
		}
		// Saves the leftover bytes. When no block was completed, i is 0 and the bytes are appended
		// at index.
		SystemArray2.copyRange(SystemArray2.wrap(input), offset + i, SystemArray2.wrap(buffer), index, length - i);
	}

	public final byte[] finish() {
		byte[] bits = new byte[8];
		// The bit length is captured before padding, because padding changes count.
		encode(bits, count);
		int index = (int) ((((count[0] & 0xffffffffL) >> 3) & 0xffffffffL & 0x3fL) & 0xffffffffL);
		// The padding brings the length to 56 mod 64, leaving room for the 8 length bytes. Index
		// 10 gives 46 (total 64), and index 60 gives 60 (total 128). padlen is always between 1
		// and 64.
		int padlen = (int) (index < 56 ? (56 - index) & 0xffffffffL : (120 - index) & 0xffffffffL);
		update(padding(padlen), 0, padlen);
		update(bits, 0, 8);
		// The state words are written in little-endian order.
		encode(result, state);
		reset();
		return result;
	}

	private static byte[] padding(int length) {
		if (length > 0) {
			byte[] padding = new byte[length];
			// The first pad byte has only its top bit set, and the rest are zero.
			padding[0] = (byte) 0x80;
			return padding;
		}
		return null;
	}

	private static long roundF(long x, long y, long z) {
		// The result is y where x has a bit set and z where it does not.
		return ((x & y | ~(x & 0xffffffffL) & 0xffffffffL & z) & 0xffffffffL) & 0xffffffffL;
	}

	private static long roundG(long x, long y, long z) {
		// Each result bit is the majority of the three input bits.
		return (x & y | x & z | y & z) & 0xffffffffL & 0xffffffffL;
	}

	private static long roundH(long x, long y, long z) {
		return (x ^ y ^ z) & 0xffffffffL & 0xffffffffL;
	}

	private static long rotateLeft(long x, byte n) {
		// Masking to 32 bits before shifting makes the rotation act on a 32-bit word. This holds
		// for the shifts used here, 3 to 19.
		return (((x & 0xffffffffL) << ((n & 0xff) & 0x1f) | (x & 0xffffffffL) >> (32 - (n & 0xff))) & 0xffffffffL)
				& 0xffffffffL;
	}

	/**
	 * Step functions emulate pass-by-reference: they add the round function and word e to a[0],
	 * then rotate it by s. The G and H steps also add their round constant.
	 */
	private static void stepF(long[] a, long b, long c, long d, long e, byte s) {
		a[0] = (a[0] & 0xffffffffL) + (((roundF(b, c, d) & 0xffffffffL) + (e & 0xffffffffL)) & 0xffffffffL)
				& 0xffffffffL;
		a[0] = rotateLeft(a[0], s);
	}

	private static void stepG(long[] a, long b, long c, long d, long e, byte s) {
		a[0] = (a[0] & 0xffffffffL)
				+ (((((roundG(b, c, d) & 0xffffffffL) + (e & 0xffffffffL)) & 0xffffffffL) + 0x5a827999) & 0xffffffffL)
				& 0xffffffffL;
		a[0] = rotateLeft(a[0], s);
	}

	private static void stepH(long[] a, long b, long c, long d, long e, byte s) {
		a[0] = (a[0] & 0xffffffffL)
				+ (((((roundH(b, c, d) & 0xffffffffL) + (e & 0xffffffffL)) & 0xffffffffL) + 0x6ed9eba1) & 0xffffffffL)
				& 0xffffffffL;
		a[0] = rotateLeft(a[0], s);
	}

	/**
	 * Splits each 32-bit word into four bytes, lowest first. output.length must be four times the
	 * number of words used.
	 */
	private static void encode(byte[] output, long[] input) {
		int i = 0;
		int j = 0;
		while (j < output.length) {
			output[j] = (byte) (int) input[i];
			output[j + 1] = (byte) (int) (((input[i] & 0xffffffffL) >> 8) & 0xffffffffL);
			output[j + 2] = (byte) (int) (((input[i] & 0xffffffffL) >> 16) & 0xffffffffL);
			output[j + 3] = (byte) (int) (((input[i] & 0xffffffffL) >> 24) & 0xffffffffL);
			i++;
			j += 4;
		}
	}

	/**
	 * Builds each of output's words from four bytes read from index, lowest first, so 64 bytes are
	 * read for 16 words.
	 */
	private static void decode(long[] output, byte[] input, int index) {
		int i = 0;
		int j = index;
		while (i < output.length) {
			output[i] = ((input[j] & 0xff | (input[j + 1] & 0xff) << 8 | (input[j + 2] & 0xff) << 16
					| (input[j + 3] & 0xff) << 24) & 0xffffffffL);
			i++;
			j += 4;
		}
	}

	// Processes one 64-byte block starting at offset and adds the result into state.
	private void transform(long[] state, byte[] block, int offset) {
		long a = state[0];
		long b = state[1];
		long c = state[2];
		long d = state[3];
		decode(this.block, block, offset);
		// These one-element arrays let the step methods update a, b, c and d. Each variable is
		// written back before its next step reads it.
		long[] aRef = new long[] { a };
		long[] cRef = new long[] { c };
		long[] dRef = new long[] { d };
		long[] bRef = new long[] { b };
		// Round one uses the words in order with shifts 3, 7, 11 and 19, rotating the roles among
		// a, d, c and b.
		stepF(aRef, b, c, d, this.block[0], (byte) 3);
		a = aRef[0];
		stepF(dRef, a, b, c, this.block[1], (byte) 7);
		d = dRef[0];
		stepF(cRef, d, a, b, this.block[2], (byte) 11);
		c = cRef[0];
		stepF(bRef, c, d, a, this.block[3], (byte) 19);
		b = bRef[0];
		aRef[0] = a;
		stepF(aRef, b, c, d, this.block[4], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepF(dRef, a, b, c, this.block[5], (byte) 7);
		d = dRef[0];
		cRef[0] = c;
		stepF(cRef, d, a, b, this.block[6], (byte) 11);
		c = cRef[0];
		bRef[0] = b;
		stepF(bRef, c, d, a, this.block[7], (byte) 19);
		b = bRef[0];
		aRef[0] = a;
		stepF(aRef, b, c, d, this.block[8], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepF(dRef, a, b, c, this.block[9], (byte) 7);
		d = dRef[0];
		cRef[0] = c;
		stepF(cRef, d, a, b, this.block[10], (byte) 11);
		c = cRef[0];
		bRef[0] = b;
		stepF(bRef, c, d, a, this.block[11], (byte) 19);
		b = bRef[0];
		aRef[0] = a;
		stepF(aRef, b, c, d, this.block[12], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepF(dRef, a, b, c, this.block[13], (byte) 7);
		d = dRef[0];
		cRef[0] = c;
		stepF(cRef, d, a, b, this.block[14], (byte) 11);
		c = cRef[0];
		bRef[0] = b;
		stepF(bRef, c, d, a, this.block[15], (byte) 19);
		b = bRef[0];
		aRef[0] = a;
		// Round two reads the words by column (0, 4, 8, 12, then 1, 5, ...) with shifts 3, 5, 9
		// and 13.
		stepG(aRef, b, c, d, this.block[0], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepG(dRef, a, b, c, this.block[4], (byte) 5);
		d = dRef[0];
		cRef[0] = c;
		stepG(cRef, d, a, b, this.block[8], (byte) 9);
		c = cRef[0];
		bRef[0] = b;
		stepG(bRef, c, d, a, this.block[12], (byte) 13);
		b = bRef[0];
		aRef[0] = a;
		stepG(aRef, b, c, d, this.block[1], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepG(dRef, a, b, c, this.block[5], (byte) 5);
		d = dRef[0];
		cRef[0] = c;
		stepG(cRef, d, a, b, this.block[9], (byte) 9);
		c = cRef[0];
		bRef[0] = b;
		stepG(bRef, c, d, a, this.block[13], (byte) 13);
		b = bRef[0];
		aRef[0] = a;
		stepG(aRef, b, c, d, this.block[2], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepG(dRef, a, b, c, this.block[6], (byte) 5);
		d = dRef[0];
		cRef[0] = c;
		stepG(cRef, d, a, b, this.block[10], (byte) 9);
		c = cRef[0];
		bRef[0] = b;
		stepG(bRef, c, d, a, this.block[14], (byte) 13);
		b = bRef[0];
		aRef[0] = a;
		stepG(aRef, b, c, d, this.block[3], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepG(dRef, a, b, c, this.block[7], (byte) 5);
		d = dRef[0];
		cRef[0] = c;
		stepG(cRef, d, a, b, this.block[11], (byte) 9);
		c = cRef[0];
		bRef[0] = b;
		stepG(bRef, c, d, a, this.block[15], (byte) 13);
		b = bRef[0];
		aRef[0] = a;
		// Round three uses the order 0, 8, 4, 12, 2, 10, ... with shifts 3, 9, 11 and 15.
		stepH(aRef, b, c, d, this.block[0], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepH(dRef, a, b, c, this.block[8], (byte) 9);
		d = dRef[0];
		cRef[0] = c;
		stepH(cRef, d, a, b, this.block[4], (byte) 11);
		c = cRef[0];
		bRef[0] = b;
		stepH(bRef, c, d, a, this.block[12], (byte) 15);
		b = bRef[0];
		aRef[0] = a;
		stepH(aRef, b, c, d, this.block[2], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepH(dRef, a, b, c, this.block[10], (byte) 9);
		d = dRef[0];
		cRef[0] = c;
		stepH(cRef, d, a, b, this.block[6], (byte) 11);
		c = cRef[0];
		bRef[0] = b;
		stepH(bRef, c, d, a, this.block[14], (byte) 15);
		b = bRef[0];
		aRef[0] = a;
		stepH(aRef, b, c, d, this.block[1], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepH(dRef, a, b, c, this.block[9], (byte) 9);
		d = dRef[0];
		cRef[0] = c;
		stepH(cRef, d, a, b, this.block[5], (byte) 11);
		c = cRef[0];
		bRef[0] = b;
		stepH(bRef, c, d, a, this.block[13], (byte) 15);
		b = bRef[0];
		aRef[0] = a;
		stepH(aRef, b, c, d, this.block[3], (byte) 3);
		a = aRef[0];
		dRef[0] = d;
		stepH(dRef, a, b, c, this.block[11], (byte) 9);
		d = dRef[0];
		cRef[0] = c;
		stepH(cRef, d, a, b, this.block[7], (byte) 11);
		c = cRef[0];
		bRef[0] = b;
		stepH(bRef, c, d, a, this.block[15], (byte) 15);
		b = bRef[0];
		// Adding the block's result to the prior state, modulo 2^32, chains this block to every
		// block before it.
		state[0] = ((state[0] & 0xffffffffL) + (a & 0xffffffffL)) & 0xffffffffL;
		state[1] = ((state[1] & 0xffffffffL) + (b & 0xffffffffL)) & 0xffffffffL;
		state[2] = ((state[2] & 0xffffffffL) + (c & 0xffffffffL)) & 0xffffffffL;
		state[3] = ((state[3] & 0xffffffffL) + (d & 0xffffffffL)) & 0xffffffffL;
	}
}
