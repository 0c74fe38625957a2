package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.imaging.ImageFormatException;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.ms.System.StringHelper;

public class ScanHeader
{
	/** 
	 End of spectral selection; defaults to 63.
	*/
	public byte spectralEnd = 63;

	/** 
	 Start of spectral selection.
	*/
	public byte spectralStart;

	/**
	 Successive approximation bit positions: Ah in the high 4 bits, Al in the low 4 bits.
	*/

	public byte approx;

	/** 
	 Ids of the components present in the scan.
	*/
	public int[] componentIds;
	/**
	 Positions in the frame of the components read found; null when componentIds holds the positions.
	*/
	private int[] componentIndices;
	private int[] values = new int[10];
	private int valueA;
	private int valueB;
	private int valueC;
	private int blockCount;
	private int horizontalFactor;
	private int verticalFactor;

	public ScanHeader(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int componentCount)
	{
		this (spectralStart, spectralEnd, approxHigh, approxLow, new int[componentCount]);
	}

	public ScanHeader(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int[] componentIds)
	{
		setApproxHigh(approxHigh);
		setApproxLow(approxLow);
		this.spectralStart = spectralStart;
		this.spectralEnd = spectralEnd;
		this.componentIds = componentIds;
	}

	public ScanHeader()
	{

	}

	public final int getApproxHigh()
	{
		return (byte)((approx & 0xff) >> 4) & 0xff;
	}

	public final void setApproxHigh(int value)
	{
		approx = (byte)((approx & 0xff) | (value << 4));
	}

	public final int getApproxLow()
	{
		return (byte)((approx & 0xff) & 0xf) & 0xff;
	}

	public final void setApproxLow(int value)
	{
		approx = (byte)((approx & 0xff) & 0xf0 | value);
	}

	/**
	 Number of components in the scan (Ns).
	*/
	public final int getComponentCount()
	{
		return componentIds == null ? 0 : componentIds.length;
	}

	public final int[] getComponentIndices()
	{
		return componentIndices != null ? componentIndices : componentIds;
	}

	/**
	 Component of each block of one MCU in scan order (at most 10 blocks per MCU, T.81 B.2.3).
	*/
	public final int[] getBlockComponents()
	{
		return values;
	}

	public final void setBlockComponents(int[] value)
	{
		values = value;
	}

	/**
	 Number of blocks in one MCU of the scan.
	*/
	public final int getBlockCount()
	{
		return blockCount;
	}

	public final void setBlockCount(int value)
	{
		blockCount = value;
	}

	/**
	 MCU width of the scan in blocks.
	*/
	public final int getHorizontalFactor()
	{
		return horizontalFactor;
	}

	public final void setHorizontalFactor(int value)
	{
		horizontalFactor = value;
	}

	/**
	 MCU height of the scan in blocks.
	*/
	public final int getVerticalFactor()
	{
		return verticalFactor;
	}

	public final void setVerticalFactor(int value)
	{
		verticalFactor = value;
	}

	public final int[] getValues()
	{
		return values;
	}

	public final void setValues(int[] value)
	{
		values = value;
	}

	public final int getValueA()
	{
		return valueA;
	}

	public final void setValueA(int value)
	{
		valueA = value;
	}

	public final int getValueB()
	{
		return valueB;
	}

	public final void setValueB(int value)
	{
		valueB = value;
	}

	public final int getValueC()
	{
		return valueC;
	}

	public final void setValueC(int value)
	{
		valueC = value;
	}

	/** 
	 Reads one scan header from the reader.
	 @param reader
	 @param frameHeader
	*/
	public static ScanHeader read(BufferedByteReader reader, FrameHeader frameHeader)
	{
			/* Syntax
			 * X+0 LHi Scan header length (2 bytes)
			 * X+2 NS Number of scan component (1 byte)
			 * X+3 + 2 · j Csj Component selector (1 byte)
			 * X+4 + 2 · j Tdj Dc entropy coding table selector (4 bits)
			 * Taj Ac entropy coding table selector (4 bits)
			 * X+2 + 2 · Ns SS Start of spectral selection (1 byte)
			 * X+3 + 2 · Ns SE End of spectral selection (1 byte)
			 * X+4 + 2 · Ns Ah Successive approximation bit position, high (4 bits)
			 * Al Successive approximation bit position, low (4 bits)
			*/
		ScanHeader header = new ScanHeader();

		//LHi Scan header length (2 bytes)
		reader.skip(2);

		//NS Number of scan component (1 byte)
		int count = 0;
		count = 0;
		int[] countBox = {count};
		reader.readUnsignedByte(countBox);
		count = countBox[0];
		header.componentIds = new int[count];
		header.componentIndices = new int[count];

		for (int i = 0; i < count; i++)
		{
			// Csj Component selector (1 byte)
			int id = 0;
			id = 0;
			int[] idBox = {id};
			reader.readUnsignedByte(idBox);
			id = idBox[0];

			// Makes sure the Component id is present in the frame header
			boolean found = false;
			int index = 0;

			for (int j = 0; j < frameHeader.getComponents().length; j++)
			{
				if ((frameHeader.getComponents()[j].getQuantTableId() & 0xff) == id)
				{
					found = true;
					index = j;
					break;
				}
			}

			if (!found)
			{
				throw new TiffFormatException2(StringHelper.EMPTY, new ImageFormatException("Corrupted Jpeg scan component id definition. Cannot load image."));
			}

			header.componentIds[i] = id;
			header.componentIndices[i] = index;

			// Tdj Dc entropy coding table selector (high 4 bits)
			// Taj Ac entropy coding table selector (low 4 bits)
			int tableIds = 0;
			tableIds = 0;
			int[] tableBox = {tableIds};
			reader.readUnsignedByte(tableBox);
			tableIds = tableBox[0];
			frameHeader.getComponents()[index].setSamplingBits((byte)tableIds & 0xff);
		}

		int spectralStart = 0;
		int spectralEnd = 0;
		int approx = 0;
		spectralStart = 0;
		int[] startBox = {spectralStart};
		reader.readUnsignedByte(startBox);
		spectralStart = startBox[0];
		spectralEnd = 0;
		int[] endBox = {spectralEnd};
		reader.readUnsignedByte(endBox);
		spectralEnd = endBox[0];
		approx = 0;
		int[] approxBox = {approx};
		reader.readUnsignedByte(approxBox);
		approx = approxBox[0];
		header.spectralStart = (byte)spectralStart;
		header.spectralEnd = (byte)spectralEnd;
		header.approx = (byte)approx;
		return header;
	}

	public static void write(OffsetStream writer, FrameHeader frameHeader, ScanHeader header)
	{
		writer.writeByte((byte)0xFF);
		writer.writeByte((byte)0xDA);
		final int ComponentPartLength = 2;	//Component id, tables
		final int LHi = 6 + ComponentPartLength * header.componentIds.length;
		writer.writeUInt16(LHi & 0xFFFF);
		writer.writeByte((byte)header.componentIds.length);

		for (int i = 0; i < header.componentIds.length; i++)
		{
			JpegComponent component = frameHeader.getComponents()[header.getComponentIndices()[i]];
			byte tableIds = (byte)(((component.getVerticalFactor() & 0xff) << 4) | (component.getHorizontalFactor() & 0xff));
			writer.writeByte(component.getQuantTableId());
			writer.writeByte(tableIds);
		}

		writer.writeByte(header.spectralStart);
		writer.writeByte(header.spectralEnd);
		writer.writeByte(header.approx);
	}
}
