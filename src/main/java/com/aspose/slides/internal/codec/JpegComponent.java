/*
 * Holds the settings of one image component for the JPEG codec: its id, sampling nibbles, table
 * selectors, block and MCU geometry, pixel position, stride and a sample buffer. It only stores
 * values, and other code fills and reads them. Two packed bytes are involved. The int behind
 * getSamplingBits keeps the horizontal factor low and the vertical factor high. samplingFactors
 * keeps getPixelXBits in its low nibble and getVerticalFactorHigh in its high nibble.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.jpeg2.DataBuffer;

public class JpegComponent
{
	public int componentId;
	public byte samplingFactors;
	/**
	 * Holds the whole packed sampling value returned by getSamplingBits, not a single factor.
	 */
	private int horizontalFactor;
	/**
	 * Backs getVerticalOffset and setVerticalOffset.
	 */
	private int verticalFactor;
	private byte quantTableId;
	private int dcTableId;
	private int acTableId;
	private int blockCountX;
	private int blockCountY;
	private int mcuOffset;
	private byte tableIndex;
	private int pixelX;
	private int pixelY;
	private int stride;

	private DataBuffer dataBuffer;

	public JpegComponent()
	{

	}
	/**
	 * Each nibble setter keeps the other nibble, so the order of these calls does not change the
	 * result; factor arguments are expected in 0..15.
	 */
	public JpegComponent(byte quantTableId, byte verticalFactorHigh, byte pixelXBits, byte tableIndex, byte verticalFactor, byte horizontalFactor)
	{
		this.quantTableId = quantTableId;
		setVerticalFactorHigh(verticalFactorHigh);
		setPixelXBits(pixelXBits);
		this.tableIndex = tableIndex;
		setVerticalFactor(verticalFactor);
		setHorizontalFactor(horizontalFactor);
	}

	public final byte getHorizontalFactor()
	{
		return (byte)(getSamplingBits() & 0xF);
	}
	public final void setHorizontalFactor(byte value)
	{
		// Keeps the high nibble, ORs value in, then masks to 8 bits; bits 0x20 with value 1 give
		// 0x21. A value above 15 would also change the vertical factor.
		setSamplingBits((byte) (getSamplingBits() & 0xF0 | value & 0xFF) & 0xFF);
	}
	public final byte getVerticalFactor()
	{
		// Relies on the stored bits being 0..255, which the nibble setters ensure; setSamplingBits
		// stores any int as given.
		return (byte) (getSamplingBits() >> 4);
	}
	public final void setVerticalFactor(byte value)
	{
		setSamplingBits((byte) (getSamplingBits() & 0xF | (value & 0xFF) << 4) & 0xFF);
	}
	public final int getSamplingBits()
	{
		return horizontalFactor;
	}
	public final void setSamplingBits(int value)
	{
		horizontalFactor = value;
	}
	public final byte getVerticalFactorHigh()
	{
		return (byte) ((samplingFactors & 0xFF) >> 4);
	}
	public final void setVerticalFactorHigh(byte value)
	{
		// Replaces the high nibble of samplingFactors and keeps the low one.
		samplingFactors = (byte) (samplingFactors & 0xF | (value & 0xFF) << 4);
	}
	public final int getVerticalOffset()
	{
		return verticalFactor;
	}
	public final void setVerticalOffset(int value)
	{
		verticalFactor = value;
	}
	public final byte getQuantTableId()
	{
		return quantTableId;
	}
	public final void setQuantTableId(byte value)
	{
		quantTableId = value;
	}
	public final void setDcTableId(int value)
	{
		dcTableId = value;
	}
	public final int getAcTableId()
	{
		return acTableId;
	}
	public final void setAcTableId(int value)
	{
		acTableId = value;
	}
	public final int getBlockCountX()
	{
		return blockCountX;
	}
	public final void setBlockCountX(int value)
	{
		blockCountX = value;
	}
	public final int getBlockCountY()
	{
		return blockCountY;
	}
	public final void setBlockCountY(int value)
	{
		blockCountY = value;
	}
	public final int getMcuOffset()
	{
		return mcuOffset;
	}
	public final void setMcuOffset(int value)
	{
		mcuOffset = value;
	}
	public final byte getTableIndex()
	{
		return tableIndex;
	}
	public final void setTableIndex(byte value)
	{
		tableIndex = value;
	}
	public final byte getPixelXBits()
	{
		return (byte) (samplingFactors & 0xFF & 0xF);
	}
	public final void setPixelXBits(byte value)
	{
		// Replaces the low nibble of samplingFactors and keeps the high one.
		samplingFactors = (byte) (samplingFactors & 0xFF & 0xF0 | value & 0xFF);
	}
	public final int getPixelX()
	{
		return pixelX;
	}
	public final void setPixelX(int value)
	{
		pixelX = value;
	}
	public final void setPixelY(int value)
	{
		pixelY = value;
	}
	public final int getStride()
	{
		return stride;
	}
	public final void setStride(int value)
	{
		stride = value;
	}
	public final DataBuffer getDataBuffer()
	{
		return dataBuffer;
	}
	public final void setDataBuffer(DataBuffer value)
	{
		dataBuffer = value;
	}

	private int mcuWidth;
	private int mcuHeight;
	private int mcuBlockCount;

	/**
	 * Samples of this component across one MCU.
	 */
	public final int getMcuWidth()
	{
		return mcuWidth;
	}

	public final void setMcuWidth(int value)
	{
		mcuWidth = value;
	}

	public final int getMcuHeight()
	{
		return mcuHeight;
	}

	public final void setMcuHeight(int value)
	{
		mcuHeight = value;
	}

	public final int getMcuBlockCount()
	{
		return mcuBlockCount;
	}

	public final void setMcuBlockCount(int value)
	{
		mcuBlockCount = value;
	}
}
