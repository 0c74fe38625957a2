/*
 * Reads bit fields from the strips or tiles of a TIFF frame, one strip at a time. setStripIndex or
 * selectStrip picks a strip, and loadStrip opens a StreamByteReader over that strip's byte range.
 * readBits then pulls chunks from that reader and ORs their bytes into the inherited bit buffer,
 * low bits first, while fetchStrip hands out whole chunks. bitReader converts between positions
 * and strip indices for readNext, seekStrip and selectStrip.
 */
package com.aspose.slides.internal.encoding2;

import com.aspose.slides.internal.tiff.RawDataConverter;
import com.aspose.slides.internal.reader2.PrefixSumTable;
import com.aspose.slides.internal.reader2.StreamByteReader;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io3.StripData;
import com.aspose.slides.internal.strips.StripSource;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public class TiffStripReader extends BitBuffer implements StripSource
{
	private final PrefixSumTable bitReader;
	private final int mode;
	private final TiffDataReader stream;
	private final long[] stripOffsets;
	private final long[] stripByteCounts;
	private StreamByteReader currentStrip;
	private int stripIndex;
	private byte[] buffer;
	private int bufferLength;
	
	public TiffStripReader(TiffDataReader stream, TiffFrameOptions frame, int arrayBase, int offset)
	{
		// 273 = StripOffsets, 279 = StripByteCounts
		this(stream, frame, arrayBase, frame.getCachedValues(273), frame.getCachedValues(279), offset);
	}

	public TiffStripReader(TiffDataReader stream, TiffFrameOptions frame, int arrayBase, long[] offsets,
		long[] sizes, int offset)
	{
		this.stream = stream;
		// Fill order taken from the frame; it decides whether fresh chunks are passed through
		// RawDataConverter.invertBytes.
		this.mode = frame.getFillOrder();
		this.stripOffsets = offsets;
		this.stripByteCounts = sizes;
		this.bitReader = new PrefixSumTable(arrayBase, this.stripOffsets.length, offset);
	}

	public final int getStripIndex()
	{
		return stripIndex;
	}

	public final int readNext()
	{
		return seekStrip(bitReader.offsetAt(stripIndex));
	}

	/**
	 * Returns the position of the entry after the one findIndex reports for start, or of entry 1
	 * when start is not positive. The index is clamped to the last entry. It neither changes
	 * stripIndex nor loads a strip.
	 */
	public final int seekStrip(int start)
	{
		int index = 0;
		if (start > 0) {
			index = bitReader.findIndex(start);
		}
		index++;
		if (index >= bitReader.size()) {
			index--;
		}
		return bitReader.offsetAt(index);
	}

	public final int selectStrip(int start)
	{
		if (start > 0) {
			this.stripIndex = bitReader.findIndex(start);
		}
		else {
			this.stripIndex = 0;
		}
		loadStrip();
		return bitReader.offsetAt(stripIndex);
	}

	public final int setStripIndex(int value)
	{
		// Only 0 to length minus 1 is accepted; with 4 strips, 4 throws and 3 loads the last
		// strip.
		if (value < 0 || value >= this.stripOffsets.length) {
			throw new ArgumentOutOfRangeException(StringHelper.concat4("The strip/tile index=", Int32Helper.toString(
				value), " not included in the range from 0 to ", Int32Helper.toString(this.stripOffsets.length - 1)));
		}
		stripIndex = value;
		loadStrip();
		return bitReader.offsetAt(stripIndex);
	}

	public final ScanState readBits(int bitCount, boolean masked)
	{
		int start = 0;
		int code = 0;
		int length = 0;
		String label = null;
		boolean valid = true;

		// Adds whole bytes until at least bitCount bits are held; the bits stay in the buffer and
		// this.bitCount is not lowered here.
		while (this.bitCount < bitCount) {
			if (byteCount >= bufferLength) {
				StripData strip = currentStrip.readChunk().copy();
				code = strip.status;
				length = strip.atEnd;
				if (strip.status != 0) {
					// Status 1 with bits still held returns those bits unmasked, reports bitCount
					// as met and sets code 0. Any other failure returns start 0 with the chunk's
					// message.
					if (strip.status == 1 && this.bitCount != 0) {
						start = (int)bitBuffer;
						this.bitCount = bitCount;
						code = 0;
					}
					label = strip.message;
					valid = false;
					break;
				}
				buffer = strip.data;
				bufferLength = strip.length;
				byteCount = 0;
				if (mode == 1)
				{
					RawDataConverter.invertBytes(buffer, 0, bufferLength);
				}
			}

			// Each byte lands above the bits already held: with 3 bits held, byte 0xAB fills bits
			// 3 to 10. The mask keeps the buffer to 32 bits.
			bitBuffer |= (buffer[byteCount++] & 0xFF) << (this.bitCount & 31);
			bitBuffer &= 0xFFFFFFFFL;
			this.bitCount += 8;
		}

		if (valid)
		{
			start = (int)bitBuffer;
			if (masked)
			{
				// Keeps only the low bitCount bits; 5 gives mask 0x1F.
				start &= (1 << bitCount) - 1;
			}
		}

		ScanState result = new ScanState();
		result.label = label;
		result.start = start;
		result.code = code;
		result.length = length;
		return result;
	}

	@Override
	public final StripData fetchStrip()
	{
		StripData strip = currentStrip.readChunk().copy();
		if (strip.status == 0)
		{
			buffer = strip.data;
			bufferLength = strip.length;
			if (mode == 2)
			{
				RawDataConverter.invertBytes(strip.data, 0, strip.length);
			}
		}
		else
		{
			buffer = null;
			bufferLength = 0;
		}
		return strip;
	}

	private void loadStrip()
	{
		long offset = this.stripOffsets[this.stripIndex];
		long size = this.stripByteCounts[this.stripIndex];
		// Offset and size are treated as unsigned 32-bit values. With bufferLength 0, the next
		// readBits fetches a chunk first.
		this.currentStrip = new StreamByteReader(this.stream, offset & 0xFFFFFFFFL, size & 0xFFFFFFFFL);
		reset();
		buffer = null;
		bufferLength = 0;
	}
}
