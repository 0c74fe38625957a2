package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 12010 (SlideFlags10Atom): the flags of a slide kept in its "___PPT10" tag, 4 bytes:
 * bit 0 the master is preserved, bit 1 the slide's animations override the master's.
 */
public class TagTrailer extends RecordAtom
{
	private int flags;

	public TagTrailer()
	{
		super(null);
		getHeader().setType(12010);
	}

	public final int getFlags()
	{
		return flags;
	}

	public final void setFlags(int value)
	{
		flags = value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		flags = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(flags);
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}
