package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1024: the placeholder kind of a new placeholder of the newer format (one byte).
 */
public class PlaceholderRefAtom extends RecordAtom
{
	private int value;

	public PlaceholderRefAtom()
	{
		super(null);
		getHeader().setType(1024);
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value & 0xff;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		value = reader.readByte() & 0xff;
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeByte((byte)value);
	}

	@Override
	public int getSize()
	{
		return 1;
	}
}
