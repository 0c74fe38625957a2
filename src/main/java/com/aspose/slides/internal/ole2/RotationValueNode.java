/*
 * Keeps the body of a rotation behavior atom in five fields that readData and writeData handle in
 * one fixed order, so a record that is read is written back in that same layout. Each flag setter
 * changes one bit of flags and leaves the others as they are.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61752: the rotation behavior atom: flags (1 by, 2 from, 4 to, 8 direction), the
 * by, from and to angles in degrees and the direction.
 */
public class RotationValueNode extends RecordNode
{
	private int flags;
	private float by;
	private float from;
	private float to;
	private int direction;

	public RotationValueNode()
	{
		// Version 0 marks an atom; record types without a class of their own are read as generic
		// containers only when their version is 15.
		super(61752, 0);
	}

	public final void setHasBy(boolean value)
	{
		// With flags 0x6, passing true gives 0x7 and passing false leaves 0x6.
		flags = value ? flags | 0x1 : flags & ~0x1;
	}

	public final boolean hasBy()
	{
		return (flags & 0x1) != 0;
	}

	public final void setHasFrom(boolean value)
	{
		flags = value ? flags | 0x2 : flags & ~0x2;
	}

	public final boolean hasFrom()
	{
		return (flags & 0x2) != 0;
	}

	public final void setHasTo(boolean value)
	{
		flags = value ? flags | 0x4 : flags & ~0x4;
	}

	public final boolean hasTo()
	{
		return (flags & 0x4) != 0;
	}

	public final void setHasDirection(boolean value)
	{
		flags = value ? flags | 0x8 : flags & ~0x8;
	}

	public final boolean hasDirection()
	{
		return (flags & 0x8) != 0;
	}

	/**
	 * Does not touch flags, so hasBy stays as it was until setHasBy is called.
	 */
	public final void setBy(float value)
	{
		by = value;
	}

	public final float getBy()
	{
		return by;
	}

	public final void setFrom(float value)
	{
		from = value;
	}

	public final float getFrom()
	{
		return from;
	}

	public final void setTo(float value)
	{
		to = value;
	}

	public final float getTo()
	{
		return to;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}

	public final int getDirection()
	{
		return direction;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// The order must match writeData: one int, three floats, one int.
		flags = reader.readInt32();
		by = reader.readFloat();
		from = reader.readFloat();
		to = reader.readFloat();
		direction = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		writer.writeFloat(by);
		writer.writeFloat(from);
		writer.writeFloat(to);
		writer.writeInt32(direction);
	}

	@Override
	public int getSize()
	{
		// Two 32-bit ints plus three 4-byte floats: 4 + 12 + 4 = 20.
		return 20;
	}
}
