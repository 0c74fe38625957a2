package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4049: a linked OLE object. Body of 12 bytes: the slide id of the slide the object
 * is on (4), the update mode (4; 1 automatic, 3 on request) and an unused field (4).
 */
public class ExOleLinkAtom extends RecordAtom
{
	private long slideId;
	private int updateMode = 1;
	private int unused;

	public ExOleLinkAtom()
	{
		super(null);
		getHeader().setType(4049);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		slideId = reader.readUInt32();
		updateMode = reader.readInt32();
		unused = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(slideId & 0xffFFffFFL);
		writer.writeInt(updateMode);
		writer.writeInt(unused);
	}

	@Override
	public int getSize()
	{
		return 12;
	}

	public final void setSlideId(long value)
	{
		slideId = value & 0xffFFffFFL;
	}

	public final int getUpdateMode()
	{
		return updateMode;
	}

	public final void setUpdateMode(int value)
	{
		updateMode = value;
	}
}
