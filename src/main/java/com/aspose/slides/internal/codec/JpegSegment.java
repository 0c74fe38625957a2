/*
 * Represents one marker segment as a marker byte and a payload. It writes the segment as FF, the
 * marker, a big-endian length that counts its own two bytes, then the payload. The static
 * factories build payloads for a frame header, an image-info segment and a scan header, writing
 * each 16-bit field high byte first through writeShort.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io2.MemoryStream;

public class JpegSegment extends Codec
{
	private final byte marker;
	private final byte[] data;

	public JpegSegment(byte marker, byte[] data)
	{
		this.marker = marker;
		this.data = data;
	}
	/**
	 * The payload is precision, height, width and count, then for each component its id (i + 1), a
	 * byte with the factor in the high nibble and the table index in the low nibble, and 0. Three
	 * components give 6 + 9 = 15 bytes. A null array makes each of its entries 1, so a factor of 2
	 * with null qt_indices gives 0x21.
	 */
	public static JpegSegment createFrameHeader(int width, int height, int bitsPerSample, int componentCount, byte[] hv_factors, byte[] qt_indices)
	{
		com.aspose.slides.internal.text2.Debug.assertTrue(width >= 0 && width <= 65535, "The image width is out of range.");
		com.aspose.slides.internal.text2.Debug.assertTrue(height >= 0 && height <= 65535, "The image height is out of range.");
		com.aspose.slides.internal.text2.Debug.assertTrue(bitsPerSample > 0 && bitsPerSample <= 255, "The bitsPerSample is out of range.");
		com.aspose.slides.internal.text2.Debug.assertTrue(componentCount > 0 && componentCount <= 254, "The component count is out of range.");

		MemoryStream segmentData = new MemoryStream();
		segmentData.writeByte((byte) bitsPerSample);
		JpegSegment.writeShort(segmentData, height & 0xFFFF);
		JpegSegment.writeShort(segmentData, width & 0xFFFF);
		segmentData.writeByte((byte) componentCount);
		for (int i = 0; i < componentCount; i++)
		{
			int hv_factor = (hv_factors == null ? (byte) 1 : hv_factors[i]) << 4 | (qt_indices == null ? (byte) 1 : qt_indices[i]);
			segmentData.writeByte((byte)(i + 1));
			segmentData.writeByte((byte) hv_factor);
			segmentData.writeByte((byte) 0);
		}
		return new JpegSegment((byte) 0xF7, segmentData.toArray());
	}
	public static JpegSegment createImageInfoSegment(ProgressState state)
	{
		MemoryStream segmentData = new MemoryStream();
	    segmentData.writeByte((byte) 1);
	    // Each value is cut to its low 16 bits before it is written.
	    JpegSegment.writeShort(segmentData, state.getXOffset() & 0xFFFF);
	    JpegSegment.writeShort(segmentData, state.getYOffset() & 0xFFFF);
	    JpegSegment.writeShort(segmentData, state.getXStep() & 0xFFFF);
	    JpegSegment.writeShort(segmentData, state.getYStep() & 0xFFFF);
	    JpegSegment.writeShort(segmentData, state.getCount() & 0xFFFF);
	    return new JpegSegment((byte) 0xF8, segmentData.toArray());
	}
	/**
	 * The component ids written are componentIndex, componentIndex + 1 and so on. They line up
	 * with createFrameHeader's ids only when componentIndex is 1. csStart and csEnd take one byte
	 * each.
	 */
	public static JpegSegment createScanHeader(int componentIndex, int componentCount, int csStart, int csEnd)
	{
		com.aspose.slides.internal.text2.Debug.assertTrue(componentIndex >= 0, "The component index must be a non-negative integer.");
		com.aspose.slides.internal.text2.Debug.assertTrue(componentCount > 0, "The component coutn must be a positive integer.");

		MemoryStream segmentData = new MemoryStream();
		segmentData.writeByte((byte) componentCount);
		for (int i = 0; i < componentCount; i++)
		{

			segmentData.writeByte((byte)(componentIndex + i));
			segmentData.writeByte((byte)0);
		}
		segmentData.writeByte((byte) csStart);
		segmentData.writeByte((byte) csEnd);
		segmentData.writeByte((byte)0);
		return new JpegSegment((byte) 0xDA, segmentData.toArray());
	}

	@Override
	public void encode(OffsetStream output)
	{
		output.writeByte((byte) 0xFF);
		output.writeByte(marker);
		// + binds before &, so the length field is payload size + 2, cut to 16 bits.
		output.writeUInt16(data.length + 2 & 0xFFFF);
		output.writeRange(data, 0, data.length);
	}

	/**
	 * Writes the high byte, then the low byte; 300 becomes 1, 44.
	 */
	private static void writeShort(com.aspose.slides.internal.io2.ByteStream output, int value)
	{
		output.writeByte(((byte)((value & 0xFFFF) / 256)));
		output.writeByte(((byte)((value & 0xFFFF) % 256)));
	}
}
