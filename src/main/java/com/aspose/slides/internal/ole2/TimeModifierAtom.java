package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61737: a modifier of a time node (8 bytes): its kind (0 repeat count, 1 repeat
 * duration, 2 speed, 3 accelerate, 4 decelerate, 5 auto reverse) and its value.
 */
public class TimeModifierAtom extends RecordNode
{
	private int kind;
	private float value;

	public TimeModifierAtom()
	{
		super(61737, 0);
	}

	public TimeModifierAtom(int kind, float value)
	{
		this();
		this.kind = kind;
		this.value = value;
	}

	public final int getKind()
	{
		return kind;
	}

	public final float getValue()
	{
		return value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		kind = reader.readInt32();
		value = reader.readFloat();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(kind);
		writer.writeFloat(value);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
