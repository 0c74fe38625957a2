package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1052: the id of the main master a slide's layout was made from, for the newer
 * format (4 bytes).
 */
public class SlideIdRefSimple extends RecordAtom
{
	private long masterId;

	public SlideIdRefSimple()
	{
		super(null);
		getHeader().setType(1052);
	}

	public final long getMasterId()
	{
		return masterId;
	}

	public final void setMasterId(long value)
	{
		masterId = value & 0xffFFffFFL;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		masterId = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(masterId);
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}
