package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A color of a color behavior (16 bytes): the color model (0 RGB, 1 HSL, 2 scheme index) and
 * three components (red, green and blue for RGB; the scheme index first for a scheme color).
 */
public final class ColorValue
{
	private long colorType;
	private int r;
	private int g;
	private int b;

	public ColorValue()
	{
	}

	public ColorValue(long colorType, int r, int g, int b)
	{
		this.colorType = colorType & 0xffFFffFFL;
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public final long getColorType()
	{
		return colorType;
	}

	public final int getR()
	{
		return r;
	}

	public final int getG()
	{
		return g;
	}

	public final int getB()
	{
		return b;
	}

	final void read(BinaryReader reader)
	{
		colorType = reader.readUInt32();
		r = reader.readInt32();
		g = reader.readInt32();
		b = reader.readInt32();
	}

	final void write(BinaryWriter writer)
	{
		writer.writeUInt32(colorType);
		writer.writeInt32(r);
		writer.writeInt32(g);
		writer.writeInt32(b);
	}
}
