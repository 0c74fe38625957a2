/*
 * Reads and writes a color behavior atom as a fixed 60-byte body: three 32-bit ints (flags, color
 * space, direction), then the by, from and to colors as three 16-byte ColorValues. The has/setHas
 * pairs each read or toggle one bit of flags. readData and writeData use the same field order.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61749: the color behavior atom: flags (1 by, 2 from, 4 to, 8 color space,
 * 16 direction), the color space, the direction and the by, from and to colors.
 */
public class ColorBehaviorNode extends RecordNode
{
	/**
	 * Bits outside 1 to 16 that are read from the stream are kept and written back unchanged.
	 */
	private int flags;
	private int colorSpace;
	private int direction;
	/**
	 * The color fields are never null, because each setter swaps null for a new ColorValue, so
	 * read and write use them without checks.
	 */
	private ColorValue by = new ColorValue();
	private ColorValue from = new ColorValue();
	private ColorValue to = new ColorValue();

	public ColorBehaviorNode()
	{
		super(61749, 0);
	}

	private void setFlag(int mask, boolean value)
	{
		// Changes only the masked bit: with flags 5, setFlag(2, true) gives 7 and setFlag(4,
		// false) gives 1.
		flags = value ? flags | mask : flags & ~mask;
	}

	public final boolean hasBy()
	{
		return (flags & 1) != 0;
	}

	public final void setHasBy(boolean value)
	{
		setFlag(1, value);
	}

	public final boolean hasFrom()
	{
		return (flags & 2) != 0;
	}

	public final void setHasFrom(boolean value)
	{
		setFlag(2, value);
	}

	public final boolean hasTo()
	{
		return (flags & 4) != 0;
	}

	public final void setHasTo(boolean value)
	{
		setFlag(4, value);
	}

	public final boolean hasClrSpc()
	{
		return (flags & 8) != 0;
	}

	public final void setHasClrSpc(boolean value)
	{
		setFlag(8, value);
	}

	public final boolean hasDir()
	{
		return (flags & 16) != 0;
	}

	public final void setHasDir(boolean value)
	{
		setFlag(16, value);
	}

	public final int getColorSpace()
	{
		return colorSpace;
	}

	public final void setColorSpace(int value)
	{
		colorSpace = value;
	}

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}

	public final ColorValue getBy()
	{
		return by;
	}

	public final void setBy(ColorValue value)
	{
		by = value == null ? new ColorValue() : value;
	}

	public final ColorValue getFrom()
	{
		return from;
	}

	public final void setFrom(ColorValue value)
	{
		from = value == null ? new ColorValue() : value;
	}

	public final ColorValue getTo()
	{
		return to;
	}

	public final void setTo(ColorValue value)
	{
		to = value == null ? new ColorValue() : value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// All fields are read whatever the flags say, so every body holds all three colors.
		flags = reader.readInt32();
		colorSpace = reader.readInt32();
		direction = reader.readInt32();
		by.read(reader);
		from.read(reader);
		to.read(reader);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		writer.writeInt32(colorSpace);
		writer.writeInt32(direction);
		by.write(writer);
		from.write(writer);
		to.write(writer);
	}

	@Override
	public int getSize()
	{
		// 12 bytes of ints plus 3 × 16 bytes of colors; the size stays 60 whatever the flags.
		return 60;
	}
}
