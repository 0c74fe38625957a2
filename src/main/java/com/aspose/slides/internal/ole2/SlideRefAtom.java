package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1009, the atom of a notes page. Body of 8 bytes: persist id of its slide (4), flags
 * (2, as in the slide atom), unused (2).
 */
public class SlideRefAtom extends SlideRecord
{
	private long slideIdRef;
	private int unused;

	public SlideRefAtom()
	{
		getHeader().setVersion(1);
		getHeader().setType(1009);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		slideIdRef = reader.readUInt32();
		flags = reader.readUInt16();
		unused = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(slideIdRef & 0xffFFffFFL);
		writer.writeUInt16(flags);
		writer.writeUInt16(unused);
	}

	@Override
	public int getSize()
	{
		return 8;
	}

	@Override
	public boolean isContainer()
	{
		return true;
	}

	/** Same as getSlideId. */
	@Override
	public long getOffset()
	{
		return slideIdRef;
	}

	/** Persist id of the slide of the notes page. */
	public final long getSlideId()
	{
		return slideIdRef;
	}

	/** Sets the id of the slide the notes belong to. */
	public final void setBackgroundId(long value)
	{
		slideIdRef = value & 0xffFFffFFL;
	}

	public final void setFollowMasterShapes(boolean value)
	{
		setFlag(1, value);
	}

	public final void setFollowMasterTheme(boolean value)
	{
		setFlag(2, value);
	}

	public final void setFollowMasterBackground(boolean value)
	{
		setFlag(4, value);
	}

	@Override
	public void setSlideIdentifier(long value)
	{
		setBackgroundId(value);
	}
}
