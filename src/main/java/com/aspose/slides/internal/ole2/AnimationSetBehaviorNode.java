package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61755: the command behavior atom: flags (1 the command type is given, 2 a command
 * is given) and the command type (0 event, 1 call, 2 verb).
 */
public class AnimationSetBehaviorNode extends RecordNode
{
	private int flags;
	private int type;

	public AnimationSetBehaviorNode()
	{
		super(61755, 0);
	}

	public final void setHasType(boolean value)
	{
		flags = value ? flags | 0x1 : flags & ~0x1;
	}

	public final boolean hasCalcMode()
	{
		return (flags & 0x1) != 0;
	}

	public final void setHasCommand(boolean value)
	{
		flags = value ? flags | 0x2 : flags & ~0x2;
	}

	public final boolean hasCommand()
	{
		return (flags & 0x2) != 0;
	}

	public final void setType(int value)
	{
		type = value;
	}

	public final int getCalcMode()
	{
		return type;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		flags = reader.readInt32();
		type = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		writer.writeInt32(type);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
