package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61747: the common behavior atom (16 bytes): flags (1 additive is used, 4 attribute
 * names are used), the additive mode, the accumulate mode and the transform kind.
 */
public class TimeNodeBehaviorNode extends RecordNode
{
	private static final int ADDITIVE = 0x01;
	private static final int ATTR_NAMES = 0x04;

	private int flags;
	private long additive;
	private long accumulate;
	private long transform;

	public TimeNodeBehaviorNode()
	{
		super(61747, 0);
	}

	public final boolean hasRepeatCount()
	{
		return (flags & ADDITIVE) != 0;
	}

	public final void setHasAdditive(boolean value)
	{
		flags = value ? flags | ADDITIVE : flags & ~ADDITIVE;
	}

	public final boolean hasAttrNames()
	{
		return (flags & ATTR_NAMES) != 0;
	}

	public final void setHasAttrNames(boolean value)
	{
		flags = value ? flags | ATTR_NAMES : flags & ~ATTR_NAMES;
	}

	/** The additive mode (0 base, 1 sum, 2 replace, 3 multiply, 4 none). */
	public final long getRepeatCount()
	{
		return additive;
	}

	public final void setRepeatCount(long value)
	{
		additive = value & 0xffFFffFFL;
	}

	/** The accumulate mode. */
	public final long getDelay()
	{
		return accumulate;
	}

	public final void setDelay(long value)
	{
		accumulate = value & 0xffFFffFFL;
	}

	/** The transform kind. */
	public final long getSpeed()
	{
		return transform;
	}

	public final void setSpeed(long value)
	{
		transform = value & 0xffFFffFFL;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		flags = reader.readInt32();
		additive = reader.readUInt32();
		accumulate = reader.readUInt32();
		transform = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		writer.writeUInt32(additive);
		writer.writeUInt32(accumulate);
		writer.writeUInt32(transform);
	}

	@Override
	public int getSize()
	{
		return 16;
	}
}
