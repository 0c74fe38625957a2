package com.aspose.slides.internal.pptbinary;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A ratio as stored (8 bytes): a signed numerator and a signed denominator.
 */
public final class Ratio
{
	private int value;
	private int base = 1;

	/** The numerator. */
	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	/** The denominator. */
	public final int getBase()
	{
		return base;
	}

	public final void setScale(int value)
	{
		base = value;
	}

	final void read(BinaryReader reader)
	{
		value = reader.readInt32();
		base = reader.readInt32();
	}

	final void write(BinaryWriter writer)
	{
		writer.writeInt32(value);
		writer.writeInt32(base);
	}
}
