package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 4100: the common part of an external sound or movie (8 bytes): its external object
 * id and flags (1 loops, 2 rewinds, 4 is a narration), then two unused bytes.
 */
public class PlayLoopAtom extends RecordAtom
{
	private long id;
	private int flags;
	private int unused;

	public PlayLoopAtom()
	{
		super(null);
		getHeader().setType(4100);
	}

	/** The external object id. */
	public final long getId()
	{
		return id;
	}

	public final void setId(long value)
	{
		id = value & 0xffFFffFFL;
	}

	/** True when the media plays in a loop. */
	public final boolean getPlayLoopMode()
	{
		return (flags & 1) != 0;
	}

	public final void setPlayLoopMode(boolean value)
	{
		flags = value ? flags | 1 : flags & ~1;
	}

	public final int getFlags()
	{
		return flags;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		id = reader.readUInt32();
		flags = reader.readUInt16();
		unused = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(id);
		writer.writeUInt16(flags);
		writer.writeUInt16(unused);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
