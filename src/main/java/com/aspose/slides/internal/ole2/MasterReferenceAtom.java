package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1053: the persist id of the composite master of a main master or a slide, for the
 * newer format (4 bytes).
 */
public class MasterReferenceAtom extends RecordAtom
{
	private long persistId;

	public MasterReferenceAtom()
	{
		super(null);
		getHeader().setType(1053);
	}

	public final long getPersistId()
	{
		return persistId;
	}

	public final void setPersistId(long value)
	{
		persistId = value & 0xffFFffFFL;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		persistId = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(persistId);
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}
