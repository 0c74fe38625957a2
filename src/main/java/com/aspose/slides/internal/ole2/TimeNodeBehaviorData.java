/*
 * Holds the fields of a motion behavior atom as plain values. readData and writeData walk the same
 * eight 4-byte fields in the same order, so a record read and then written keeps its layout. The
 * flags and the values they guard are separate: setting an offset does not set its flag, and
 * setting a flag does not change the offset.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61751: the motion behavior atom: flags (1 by, 2 from, 4 to, 8 origin, 16 path,
 * 64 path edit mode, 128 point types), the by, from and to offsets and the origin.
 */
public class TimeNodeBehaviorData extends RecordNode
{
	/**
	 * Kept whole from read to write, so a bit with no accessor here, such as 0x20, survives a
	 * round trip unchanged.
	 */
	private int flags;
	private float byX;
	private float byY;
	private float fromX;
	private float fromY;
	private float toX;
	private float toY;
	/**
	 * Guarded by flag 0x8, which hasType and setHasType read and write.
	 */
	private int type;

	public TimeNodeBehaviorData()
	{
		super(61751, 0);
	}

	public final void setHasBy(boolean value)
	{
		// Each flag setter sets or clears only its own bit: flags 0x5 become 0x7 after
		// setHasFrom(true), and 0x7 becomes 0x6 after setHasBy(false).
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

	public final void setHasType(boolean value)
	{
		flags = value ? flags | 0x8 : flags & ~0x8;
	}

	public final boolean hasType()
	{
		return (flags & 0x8) != 0;
	}

	public final void setHasPath(boolean value)
	{
		flags = value ? flags | 0x10 : flags & ~0x10;
	}

	public final boolean hasPath()
	{
		return (flags & 0x10) != 0;
	}

	public final void setHasPathEditMode(boolean value)
	{
		flags = value ? flags | 0x40 : flags & ~0x40;
	}

	public final boolean hasPathEditMode()
	{
		return (flags & 0x40) != 0;
	}

	public final void setHasPtsTypes(boolean value)
	{
		flags = value ? flags | 0x80 : flags & ~0x80;
	}

	public final boolean hasPtsTypes()
	{
		return (flags & 0x80) != 0;
	}

	/**
	 * Only stores the offset; call setHasBy(true) as well, or the by flag stays as it was.
	 */
	public final void setByX(float value)
	{
		byX = value;
	}

	public final float getByX()
	{
		return byX;
	}

	public final void setByY(float value)
	{
		byY = value;
	}

	public final float getByY()
	{
		return byY;
	}

	/**
	 * As with the by offsets, the from flag needs its own setHasFrom call.
	 */
	public final void setFromX(float value)
	{
		fromX = value;
	}

	public final float getFromX()
	{
		return fromX;
	}

	public final void setFromY(float value)
	{
		fromY = value;
	}

	public final float getFromY()
	{
		return fromY;
	}

	public final void setToX(float value)
	{
		toX = value;
	}

	public final float getToX()
	{
		return toX;
	}

	public final void setToY(float value)
	{
		toY = value;
	}

	public final float getToY()
	{
		return toY;
	}

	public final void setType(int value)
	{
		type = value;
	}

	public final int getType()
	{
		return type;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// The order must match writeData field for field, or values would land in the wrong fields
		// after a round trip.
		flags = reader.readInt32();
		byX = reader.readFloat();
		byY = reader.readFloat();
		fromX = reader.readFloat();
		fromY = reader.readFloat();
		toX = reader.readFloat();
		toY = reader.readFloat();
		type = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		writer.writeFloat(byX);
		writer.writeFloat(byY);
		writer.writeFloat(fromX);
		writer.writeFloat(fromY);
		writer.writeFloat(toX);
		writer.writeFloat(toY);
		writer.writeInt32(type);
	}

	@Override
	public int getSize()
	{
		// One int of flags, six floats and one int of type: 4 + 6 × 4 + 4 = 32 bytes.
		return 32;
	}
}
