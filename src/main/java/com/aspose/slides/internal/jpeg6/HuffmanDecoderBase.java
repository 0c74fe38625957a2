/*
 * Provides the bit-level machinery shared by the JPEG Huffman decoders. This covers a BitState
 * buffer filled from the frame's byte reader, symbol decoding through a table's 8-bit lookup with
 * a bit-by-bit fallback, raw bit reads, and sign extension of size-category values. Subclasses own
 * their BitState and pass it in a one-element array so these methods update it in place. fillBits
 * removes byte stuffing and stops at markers, leaving the marker byte as pushback on the reader.
 * While that pushback is set, later fills read nothing and pad with zero bits instead.
 */
package com.aspose.slides.internal.jpeg6;

import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public abstract class HuffmanDecoderBase {
	/**
	 * Added to a raw value in extend. For size n the entry is 1 - 2^n, e.g. -7 for n = 3.
	 */
	private static final int signExtendOffsets[] = new int[] { 0, -1, -3, -7, -15, -31, -63, -127, -255, -511, -1023,
			-2047, -4095, -8191, -16383, -32767 };

	/**
	 * For size n the entry is 2^(n-1); raw values below it form the negative half of the category.
	 */
	private static final int extendThresholds[] = new int[] { 0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096,
			8192, 16384 };

	protected final BufferedByteReader source;

	/**
	 * Running DC predictor per component index, ten slots by default; subclasses may enlarge or
	 * reset it.
	 */
	protected int[] dcPredictors;

	protected JpegFrame frame;

	protected HuffmanDecoderBase(JpegFrame frame) {
		this.frame = frame;
		this.source = frame.getReader();
		this.dcPredictors = new int[10];
	}

	public final JpegFrame getFrame() {
		return frame;
	}

	/**
	 * Decodes one symbol into symbol[0], returning false with -1 when the table is null. With at
	 * least 8 buffered bits, the top 8 index the table's lookup arrays, and a nonzero length
	 * consumes that many bits and yields the stored symbol. Otherwise decodeSlow reads from the
	 * same position. It starts at length 9, or at length 1 when fewer than 8 bits are available
	 * even after filling.
	 */
	public final boolean decodeSymbol(HuffmanTable table, int[] symbol, BitState[] state) {
		if (table == null) {
			symbol[0] = -1;
			return false;
		}
		boolean skipSlow = false;
		int huffmanLookupIndex = 0;
		if (state[0].bitCount < 8) {
			if (!fillBits(state, 0)) {
				symbol[0] = -1;
				return false;
			}
			if (state[0].bitCount < 8) {
				skipSlow = true;
				huffmanLookupIndex = 1;
			}
		}

		if (!skipSlow) {
			huffmanLookupIndex = (state[0].bitCount - 8);
			// Example: with bitCount 12 this shifts right by 4, leaving the next 8 unread bits in
			// the low byte.
			huffmanLookupIndex = state[0].bitBuffer >> huffmanLookupIndex;
			huffmanLookupIndex = huffmanLookupIndex & 0xFF;
			int codeLength;
			if ((codeLength = table.getLookupLength()[huffmanLookupIndex]) != 0) {
				// Only the code's own bits are consumed; the rest of the peeked byte stays in the
				// buffer.
				state[0].bitCount = state[0].bitCount - codeLength;
				symbol[0] = table.getLookupSymbol()[huffmanLookupIndex];
				return true;
			}
			// not in the lookup table: decode bit by bit starting at length 9
			huffmanLookupIndex = 9;
		}

		symbol[0] = decodeSlow(state, table, huffmanLookupIndex);
		// decodeSlow returns -1 only when bits cannot be ensured; its 0 results count as success.
		if (symbol[0] < 0) {
			return false;
		}

		return true;
	}

	public abstract int decodeBlock(short[][] jpegData);

	public abstract void initTables();

	/**
	 * Sign-extends a category value. With size 3, 5 stays 5, but 2 is below 4 and becomes 2 - 7 =
	 * -5. Sizes outside 0..15 return val unchanged.
	 */
	protected static int extend(int val, int size) {
		if (size < 0 || size >= extendThresholds.length) {
			return val;
		}
		val = val < extendThresholds[size] ? val + signExtendOffsets[size] : val;
		return val;
	}

	/**
	 * Consumes size bits from the top of the unread bits. With bitCount 12 and size 3, bitCount
	 * drops to 9 and the result is (bitBuffer >> 9) & 7. Callers ensure at least size bits first.
	 */
	protected static int receiveBits(int size, BitState[] state) {
		state[0].bitCount -= size;
		return ((state[0].bitBuffer >> state[0].bitCount) & ((1 << size) - 1));
	}

	protected final boolean ensureBits(int size, BitState[] state) {
		// Reads more bytes only when fewer than size bits are buffered.
		return (state[0].bitCount >= size ? true : fillBits(state, size));
	}

	/**
	 * Grows the code one bit at a time while it exceeds the table's max code for its current
	 * length. The final code plus the maxCodeIndex entry for that length indexes the symbol list.
	 * Lengths past 16 and indexes out of range return 0; failing to get bits returns -1.
	 */
	private int decodeSlow(BitState[] state, HuffmanTable table, int startLength) {
		int codeLength = startLength;
		if (!ensureBits(codeLength, state)) {
			return -1;
		}

		int code = receiveBits(codeLength, state);
		while (code > table.getMaxCodes()[codeLength]) {
			code = code << 1;
			if (!ensureBits(1, state)) {
				return -1;
			}

			code |= receiveBits(1, state);
			codeLength++;
		}

		if (codeLength > 16) {
			return 0;
		}

		int symbolIndex = code + table.getMaxCodeIndex()[codeLength];
		if (symbolIndex < 0 || symbolIndex >= table.getSymbols().length) {
			return 0;
		}

		return (table.getSymbols()[symbolIndex] & 0xFF);
	}

	protected final boolean fillBits(BitState[] state, int size) {
		boolean markerFound = false;
		if (this.source.getPushback() == 0) {
			// Reads whole bytes until at least 25 bits are held; with under 25 before each add,
			// bitCount stays at most 32, so every unread bit fits in the int.
			while (state[0].bitCount < 25) {
				int b = 0;
				{
					int[] byteHolder = new int[]{b};
					this.source.readUnsignedByte(byteHolder);
					b = byteHolder[0];
				}

				// 0xFF followed by 0x00 is a stuffed data byte, and repeated 0xFF bytes are
				// skipped. Any other following byte begins a marker: it is pushed back instead of
				// entering the buffer.
				if (b == 255) {
					do {
						int[] byteHolder = new int[]{b};
						this.source.readUnsignedByte(byteHolder);
						b = byteHolder[0];
					} while (b == 255);

					if (b != 0) {
						this.source.setPushback(b);
						markerFound = true;

						break;
					}

					b = 255;
				}

				state[0].bitBuffer = (state[0].bitBuffer << 8) | (b);
				state[0].bitCount += 8;
			}
		}

		if (markerFound || this.source.getPushback() != 0) {
			// Past a marker no data bytes remain, so a request larger than the buffer is met by
			// shifting in zero bits up to 25.
			if (size > state[0].bitCount) {
				state[0].bitBuffer = state[0].bitBuffer << (25 - state[0].bitCount);
				state[0].bitCount = 25;
			}
		}

		// Every path returns true; a shortage of data shows up as zero padding rather than as
		// false.
		return true;
	}

	/**
	 * Holds a bit buffer and the count of unread bits at its low end; equality compares both
	 * fields.
	 */
	public static class BitState extends ValueBase {
		public int bitBuffer;

		public int bitCount;

		public void copyTo(BitState dest) {
			if (dest == null) {
				dest = new BitState();
			}

			dest.bitBuffer = this.bitBuffer;
			dest.bitCount = this.bitCount;
		}

		public BitState copy() {
			BitState result = new BitState();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone() {
			return this.copy();
		}

		private boolean sameAs(BitState other) {
			return ((other.bitBuffer == bitBuffer) && (other.bitCount == bitCount));
		}

		@Override
		public boolean equals(Object obj) {
			if (ObjectUtil.areSame(null, obj)) {
				return false;
			} else if (ObjectUtil.areSame(this, obj)) {
				return true;
			} else if (!(obj instanceof BitState)) {
				return false;
			}

			return this.sameAs((BitState) ((obj instanceof BitState) ? obj : null));
		}

		@Override
		public Object Clone() {
			return this.copy();
		}
		@Override
		public void CloneTo(Object bitState) {
			this.copyTo((BitState)bitState);
		}
	}

}
