/*
 * Holds the parameters of a JPEG start-of-frame segment and its component list. read parses the
 * segment body after its marker, and write emits the whole segment, marker included. The sampling
 * maxima and MCU sizes are computed from the components on each call. The maxHorizontalSampling
 * and maxVerticalSampling fields are stored separately and are not derived from them. Width,
 * height and restart interval are plain fields that read leaves at zero.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
public class FrameHeader
{
	/**
	 * Defaults to 8 until read or setPrecision changes it.
	 */
	private byte precision = 8;
	private JpegComponent[] components;
	/**
	 * Holds the second byte of the marker, which isProgressive tests.
	 */
	private byte marker;
	private int width;
	private int height;
	private int restartInterval;
	private int lines;
	private int samplesPerLine;

	public FrameHeader(byte marker, JpegComponent[] components)
	{
		this.marker = marker;
		this.components = components;
	}

	public final byte getPrecision()
	{
		return precision;
	}

	public final void setPrecision(byte value)
	{
		precision = value;
	}

	public final JpegComponent[] getComponents()
	{
		return components;
	}

	final void setComponents(JpegComponent[] value)
	{
		components = value;
	}

	public final byte getMarker()
	{
		return marker;
	}

	public final int getWidth()
	{
		return width;
	}

	public final void setWidth(int value)
	{
		width = value;
	}

	public final boolean isProgressive()
	{
		// SOF2, SOF6, SOF10 and SOF14 markers
		return marker == (byte)0xC2 ||
				marker == (byte)0xC6 ||
				marker == (byte)0xCA ||
				marker == (byte)0xCE;
	}

	public final int getHeight()
	{
		return height;
	}

	public final void setHeight(int value)
	{
		height = value;
	}

	public final int getRestartInterval()
	{
		return restartInterval;
	}

	public final void setRestartInterval(int value)
	{
		restartInterval = value;
	}

	/**
	 * Largest horizontal sampling factor of the components (Hmax, T.81 A.1.1).
	 */
	public final int getMaxHorizontalFactor()
	{
		int max = 0;
		for (JpegComponent component : components)
		{
			// Masking with 0xFF treats the byte as unsigned; with no components the result is 0,
			// and getMcuWidth is then 0 too.
			max = Math.max(max, component.getVerticalFactorHigh() & 0xFF);
		}
		return max;
	}

	/**
	 * Largest vertical sampling factor of the components (Vmax, T.81 A.1.1).
	 */
	public final int getMaxVerticalFactor()
	{
		int max = 0;
		for (JpegComponent component : components)
		{
			max = Math.max(max, component.getPixelXBits() & 0xFF);
		}
		return max;
	}

	/**
	 * Width in samples of an interleaved MCU: 8 times the largest horizontal sampling factor.
	 */
	public final int getMcuWidth()
	{
		// For example, a largest factor of 2 gives an MCU 16 samples wide.
		return 8 * getMaxHorizontalFactor();
	}

	/**
	 * Height in samples of an interleaved MCU: 8 times the largest vertical sampling factor.
	 */
	public final int getMcuHeight()
	{
		return 8 * getMaxVerticalFactor();
	}

	public final int getLines()
	{
		return lines;
	}

	public final void setLines(int value)
	{
		lines = value;
	}

	public final int getSamplesPerLine()
	{
		return samplesPerLine;
	}

	public final void setSamplesPerLine(int value)
	{
		samplesPerLine = value;
	}

	private int maxHorizontalSampling;
	private int maxVerticalSampling;

	/**
	 * Largest horizontal sampling factor as set by an encoder that builds the frame.
	 */
	public final int getMaxHorizontalSampling()
	{
		return maxHorizontalSampling;
	}

	public final void setMaxHorizontalSampling(int value)
	{
		maxHorizontalSampling = value;
	}

	public final int getMaxVerticalSampling()
	{
		return maxVerticalSampling;
	}

	public final void setMaxVerticalSampling(int value)
	{
		maxVerticalSampling = value;
	}

	public static FrameHeader read(BufferedByteReader stream, byte frameMarker)
	{
		// Skips the two-byte segment length, which read does not check against the component
		// count.
		stream.skip(2);
		// One-element arrays act as out parameters for the reader's unsigned reads.
		int[] precision = {0}, lines = {0}, samplesPerLine = {0}, count = {0};
		stream.readUnsignedByte(precision);
		stream.readUnsignedShort(samplesPerLine);
		stream.readUnsignedShort(lines);
		stream.readUnsignedByte(count);

		// The component count comes from one unsigned byte, so it ranges from 0 to 255.
		JpegComponent[] components = new JpegComponent[count[0]];

		for (int index = 0; index < components.length; index++)
		{
			JpegComponent component = new JpegComponent();
			int[] componentId = {0}, tableId = {0}, tableIndex = {0};
			stream.readUnsignedByte(componentId);
			stream.readUnsignedByte(tableId);
			stream.readUnsignedByte(tableIndex);

			component.setQuantTableId((byte)componentId[0]);
			// The second byte of each component is stored whole in samplingFactors.
			component.samplingFactors = (byte)tableId[0];
			component.setTableIndex((byte)tableIndex[0]);
			components[index] = component;
		}

		FrameHeader result = new FrameHeader(frameMarker, components);
		result.setPrecision((byte)precision[0]);
		result.setLines(lines[0] & 65535);
		result.setSamplesPerLine(samplesPerLine[0] & 65535);
		result.setComponents(components);
		return result;
	}

	static void write(OffsetStream stream, FrameHeader frame)
	{
		stream.writeByte((byte)0xFF);
		stream.writeByte(frame.getMarker());
		// The segment length covers itself and the fixed fields (8 bytes) plus 3 per component,
		// for example 17 for three components.
		stream.writeUInt16((8 + frame.getComponents().length * 3) & 65535);
		stream.writeByte(frame.precision);
		// Samples per line is written before lines, the same order read uses, so a header that is
		// read and then written keeps its fields.
		stream.writeUInt16(frame.getSamplesPerLine());
		stream.writeUInt16(frame.getLines());
		stream.writeByte((byte)frame.getComponents().length);

		for (JpegComponent c : frame.getComponents())
		{
			stream.writeByte(c.getQuantTableId());
			stream.writeByte(c.samplingFactors);
			stream.writeByte(c.getTableIndex());
		}
	}
}
