package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61736: the time condition atom (16 bytes): the kind of trigger object (0 none,
 * 1 visual element, 2 time node, 3 runtime node), the trigger event, the id of the time node
 * and the delay in milliseconds (-1 indefinite).
 */
public class ValueNode extends RecordNode
{
	private int type;
	private int nodeType;
	private long longValue;
	private int time;

	public ValueNode()
	{
		super(61736, 0);
	}

	public final int getType()
	{
		return type;
	}

	public final void setType(int value)
	{
		type = value;
	}

	/** The trigger event. */
	public final int getNodeType()
	{
		return nodeType;
	}

	public final void setNodeType(int value)
	{
		nodeType = value;
	}

	/** The id of the time node that triggers the condition. */
	public final long getLongValue()
	{
		return longValue;
	}

	public final void setLongValue(long value)
	{
		longValue = value & 0xffFFffFFL;
	}

	/** The delay in milliseconds. */
	public final int getTime()
	{
		return time;
	}

	public final void setTime(int value)
	{
		time = value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		type = reader.readInt32();
		nodeType = reader.readInt32();
		longValue = reader.readUInt32();
		time = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(type);
		writer.writeInt32(nodeType);
		writer.writeUInt32(longValue);
		writer.writeInt32(time);
	}

	@Override
	public int getSize()
	{
		return 16;
	}
}
