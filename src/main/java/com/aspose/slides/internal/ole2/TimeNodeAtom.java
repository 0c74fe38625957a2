package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61735: the time node atom (32 bytes): a reserved field, the restart kind (1 always,
 * 2 when not active, 3 never), the node kind (0 parallel, 1 sequential, 3 behavior, 4 media),
 * the fill kind (1 remove, 2 freeze, 3 hold, 4 transition), a reserved field, a reserved byte and
 * three unused bytes, the duration in milliseconds (-1 indefinite) and the flags telling which of
 * fill (1), restart (2), grouping kind (8) and duration (16) are given.
 */
public class TimeNodeAtom extends RecordNode
{
	private int restart;
	private int nodeKind;
	private int fill;
	private int duration;
	private int flags;

	public TimeNodeAtom()
	{
		super(61735, 0);
	}

	public final int getRestart()
	{
		return restart;
	}

	public final void setRestart(int value)
	{
		restart = value;
	}

	public final int getNodeKind()
	{
		return nodeKind;
	}

	public final void setNodeKind(int value)
	{
		nodeKind = value;
	}

	public final int getFill()
	{
		return fill;
	}

	public final void setFill(int value)
	{
		fill = value;
	}

	public final int getDuration()
	{
		return duration;
	}

	public final void setDuration(int value)
	{
		duration = value;
	}

	public final boolean hasFill()
	{
		return (flags & 1) != 0;
	}

	public final void setHasFill(boolean value)
	{
		flags = value ? flags | 1 : flags & ~1;
	}

	public final boolean hasRestart()
	{
		return (flags & 2) != 0;
	}

	public final void setHasRestart(boolean value)
	{
		flags = value ? flags | 2 : flags & ~2;
	}

	public final void setHasGroupingKind(boolean value)
	{
		flags = value ? flags | 8 : flags & ~8;
	}

	public final boolean hasDuration()
	{
		return (flags & 16) != 0;
	}

	public final void setHasDuration(boolean value)
	{
		flags = value ? flags | 16 : flags & ~16;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		reader.readInt32();
		restart = reader.readInt32();
		nodeKind = reader.readInt32();
		fill = reader.readInt32();
		reader.readInt32();
		reader.readInt32();
		duration = reader.readInt32();
		flags = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(0);
		writer.writeInt32(restart);
		writer.writeInt32(nodeKind);
		writer.writeInt32(fill);
		writer.writeInt32(0);
		writer.writeInt32(0);
		writer.writeInt32(duration);
		writer.writeInt32(flags);
	}

	@Override
	public int getSize()
	{
		return 32;
	}
}
