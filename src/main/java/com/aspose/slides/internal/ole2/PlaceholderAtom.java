package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 3011, the placeholder of a shape. Body of 8 bytes: position of the placeholder (4,
 * -1 when it has none), placeholder type (1), placeholder size (1), unused (2).
 */
public class PlaceholderAtom extends RecordAtom
{
	private int index = -1;
	private int type;
	private int subType;
	private int unused;

	public PlaceholderAtom()
	{
		super(null);
		getHeader().setType(3011);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		index = reader.readInt32();
		type = reader.readByte() & 0xff;
		subType = reader.readByte() & 0xff;
		unused = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt(index);
		writer.writeByte((byte)type);
		writer.writeByte((byte)subType);
		writer.writeUInt16(unused);
	}

	@Override
	public int getSize()
	{
		return 8;
	}

	/** The position of the placeholder; -1 when the shape has none. */
	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final int getType()
	{
		return type;
	}

	/** The placeholder size: 0 full, 1 half, 2 quarter. */
	public final int getSubType()
	{
		return subType;
	}

	/** Sets the placeholder type. */
	public final void setRecordInstance(int value)
	{
		type = value & 0xff;
	}

	/** Sets the placeholder size: 0 full, 1 half, 2 quarter. */
	public final void setLength(int value)
	{
		subType = value & 0xff;
	}
}
