package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61762: a value of an animation (a time variant): a type byte (0 bool, 1 int,
 * 2 float, 3 string) followed by the value. The header instance tells the role of the value in
 * its container (for example by, from or to of an animate behavior).
 */
public abstract class TypedValue extends RecordNode
{
	private final int type;

	protected TypedValue(int type)
	{
		super(61762, 0);
		this.type = type;
	}

	/** The class that reads a variant of the given type byte; an unknown type reads as a string. */
	static TypedValue create(int type)
	{
		switch (type)
		{
			case 0:
				return new BoolValueNode();
			case 1:
				return new IntValueNode();
			case 2:
				return new FloatValueNode();
			default:
				return new TargetNode();
		}
	}

	public final int getType()
	{
		return type;
	}

	/** The value itself: its role is set through setAttrIndex. */
	public final TypedValue getAttributes()
	{
		return this;
	}

	/** Sets the role of the value in its container (the header instance). */
	public final void setAttrIndex(short value)
	{
		getHeader().setInstance(value);
	}

	/** Same as getAttributes. */
	public final TypedValue getAttrList()
	{
		return this;
	}

	/** Same as getAttributes. */
	public final TypedValue getTargetAttributes()
	{
		return this;
	}

	/** Same as setAttrIndex. */
	public final void setAttributeFlag(short value)
	{
		getHeader().setInstance(value);
	}

	/** Same as setAttrIndex: the property id of the value in a property list. */
	public final void setNameId(short value)
	{
		getHeader().setInstance(value);
	}

	/** Same as setAttrIndex. */
	public final void setNodeType(short value)
	{
		getHeader().setInstance(value);
	}

	public final int getAttrIndex()
	{
		return getHeader().getInstance();
	}

	@Override
	protected final void readData(BinaryReader reader)
	{
		reader.readByte();
		readValue(reader, getHeader().getLength() - 1);
	}

	@Override
	public final void writeData(BinaryWriter writer)
	{
		writer.writeByte((byte)type);
		writeValue(writer);
	}

	@Override
	public final int getSize()
	{
		return 1 + getValueSize();
	}

	protected abstract void readValue(BinaryReader reader, int length);

	protected abstract void writeValue(BinaryWriter writer);

	protected abstract int getValueSize();
}
