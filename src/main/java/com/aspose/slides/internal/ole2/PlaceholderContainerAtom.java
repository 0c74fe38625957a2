package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1047: the kind of a header or footer placeholder (date, slide number, footer, header) that a shape stands for (one byte).
 */
public class PlaceholderContainerAtom extends RecordAtom
{
	private int value;

	public PlaceholderContainerAtom()
	{
		super(null);
		getHeader().setType(1047);
	}

	public final int getContainerType()
	{
		return value;
	}

	public final void setContainerType(int value)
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
