package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61754: the set behavior atom: flags (1 a value is set, 2 the value type is given)
 * and the value type (0 string, 1 number, 2 color).
 */
public class StringSetBehaviorNode extends RecordNode
{
	private int flags;
	private int type;

	public StringSetBehaviorNode()
	{
		super(61754, 0);
	}

	public final void setHasValue(boolean value)
	{
		flags = value ? flags | 0x1 : flags & ~0x1;
	}

	public final boolean hasValue()
	{
		return (flags & 0x1) != 0;
	}

	public final void setHasType(boolean value)
	{
		flags = value ? flags | 0x2 : flags & ~0x2;
	}

	public final boolean hasType()
	{
		return (flags & 0x2) != 0;
	}

	/** Sets the value type and marks it as given. */
	public final void setType(int value)
	{
		type = value;
		setHasType(true);
	}

	public final int getType()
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
