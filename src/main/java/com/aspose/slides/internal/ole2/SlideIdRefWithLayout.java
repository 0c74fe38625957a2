package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1058: the main master and the index of its layout a slide uses, for the newer
 * format (8 bytes): the master id (4), the layout index (2) and two unused bytes.
 */
public class SlideIdRefWithLayout extends RecordAtom
{
	private long masterId;
	private int slideIndex;
	private int unused;

	public SlideIdRefWithLayout()
	{
		super(null);
		getHeader().setType(1058);
	}

	public final long getMasterId()
	{
		return masterId;
	}

	public final void setMasterId(long value)
	{
		masterId = value & 0xffFFffFFL;
	}

	public final int getSlideIndex()
	{
		return slideIndex;
	}

	public final void setSlideIndex(int value)
	{
		slideIndex = value & 0xffff;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		masterId = reader.readUInt32();
		slideIndex = reader.readUInt16();
		unused = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(masterId);
		writer.writeUInt16(slideIndex);
		writer.writeUInt16(unused);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
