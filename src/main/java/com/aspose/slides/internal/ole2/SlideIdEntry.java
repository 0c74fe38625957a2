package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 12016: one entry of the slide list table, the persist id of a slide (0 for a slide
 * that no longer exists) and the time it was last viewed, kept as read.
 */
public class SlideIdEntry extends RecordAtom
{
	private long id;
	private long timestamp;

	public SlideIdEntry()
	{
		super(null);
		getHeader().setType(12016);
	}

	public final long getId()
	{
		return id;
	}

	public final void setId(long value)
	{
		id = value & 0xffFFffFFL;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		id = reader.readUInt32();
		timestamp = reader.readInt64();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(id);
		writer.writeLong(timestamp);
	}

	@Override
	public int getSize()
	{
		return 12;
	}
}
