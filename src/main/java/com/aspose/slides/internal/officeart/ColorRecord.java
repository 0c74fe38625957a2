package com.aspose.slides.internal.officeart;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A 4-byte color reference: red, green, blue and an index byte. Index 254 means the RGB value,
 * 255 no color, and 0 to 7 a color of the color scheme.
 */
public class ColorRecord
{
	private int index;
	private ArgbColor color;

	public ColorRecord(int index, ArgbColor color)
	{
		this.index = index;
		this.color = color;
	}

	public ColorRecord()
	{
		this(255, ArgbColor.EMPTY.copy());
	}

	public final int getIndex()
	{
		return index;
	}

	public final ArgbColor getColor()
	{
		return color;
	}

	public final void readFrom(BinaryReader reader)
	{
		int red = reader.readByte() & 0xff;
		int green = reader.readByte() & 0xff;
		int blue = reader.readByte() & 0xff;
		index = reader.readByte() & 0xff;
		color = ArgbColor.fromArgb(255, red, green, blue);
	}

	public final void writeTo(BinaryWriter writer)
	{
		writer.writeByte(color.getR());
		writer.writeByte(color.getG());
		writer.writeByte(color.getB());
		writer.writeByte((byte)index);
	}

	public final ColorRecord copy()
	{
		return new ColorRecord(index, color.copy());
	}

	@Override
	public String toString()
	{
		return String.format("Color: R %d, G %d, B %d, index %d", color.getR() & 0xff, color.getG() & 0xff, color.getB() & 0xff, index);
	}
}
