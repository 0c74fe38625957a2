package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 61726: the colors the drawing tools offer first for new shapes: fill, line, shadow
 * and 3-D colors, each an OfficeArt color value (4 bytes); the header instance is their number.
 */
public class ShapeDefaultsRecord extends RecordAtom
{
	private final long[] colors;

	public ShapeDefaultsRecord()
	{
		this(0L, 0L, 0L, 0L);
	}

	public ShapeDefaultsRecord(long fillColor, long lineColor, long shadowColor, long threeDColor)
	{
		super(null);
		getHeader().setType(61726);
		getHeader().setInstance(4);
		colors = new long[] { fillColor & 0xffFFffFFL, lineColor & 0xffFFffFFL, shadowColor & 0xffFFffFFL,
				threeDColor & 0xffFFffFFL };
	}

	/** The color value at index: 0 fill, 1 line, 2 shadow, 3 3-D. */
	public final long getColor(int index)
	{
		return colors[index];
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		for (int i = 0; i < colors.length; i++)
		{
			colors[i] = reader.readUInt32();
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < colors.length; i++)
		{
			writer.writeUInt32(colors[i]);
		}
	}

	@Override
	public int getSize()
	{
		return 16;
	}
}
