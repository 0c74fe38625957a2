/*
 * Keeps the scale behavior atom's fields in memory and moves them to and from a fixed 32-byte
 * body. readData and writeData use the same order: a 4-byte flag word, six 4-byte floats, one zoom
 * byte and three padding bytes. getSize reports that total. The has and set flag pairs change only
 * bits of the flag word. A value given through setByX and the like is therefore stored and written
 * whether or not its bit is on.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61753: the scale behavior atom: flags (1 by, 2 from, 4 to, 8 zoom contents), the
 * by, from and to scales in percent and whether the contents zoom.
 */
public class VisibilityValueNode extends RecordNode
{
	/**
	 * The flag word is written back as read, so any bits other than 1, 2, 4 and 8 survive a round
	 * trip; each setter sets or clears only its own bit.
	 */
	private int flags;
	private float byX;
	private float byY;
	private float fromX;
	private float fromY;
	private float toX;
	private float toY;
	/**
	 * The zoom byte is kept apart from flag bit 8, and setHasZoom leaves it unchanged.
	 */
	private byte zoom;

	public VisibilityValueNode()
	{
		super(61753, 0);
	}

	public final void setHasBy(boolean value)
	{
		// Sets or clears bit 1 only: with flags 6, true gives 7 and false leaves 6.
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

	public final void setHasZoom(boolean value)
	{
		flags = value ? flags | 0x8 : flags & ~0x8;
	}

	public final boolean hasZoom()
	{
		return (flags & 0x8) != 0;
	}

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

	public final void setZoom(byte value)
	{
		zoom = value;
	}

	public final byte getZoom()
	{
		return zoom;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		flags = reader.readInt32();
		byX = reader.readFloat();
		byY = reader.readFloat();
		fromX = reader.readFloat();
		fromY = reader.readFloat();
		toX = reader.readFloat();
		toY = reader.readFloat();
		zoom = reader.readByte();
		// Skips the three padding bytes after the zoom byte, so the read takes 4 + 6*4 + 1 + 3 =
		// 32 bytes.
		reader.readBytesUpTo(3);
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
		writer.writeByte(zoom);
		// Three zero padding bytes keep the body at the 32 bytes getSize reports.
		writer.write(new byte[3]);
	}

	@Override
	public int getSize()
	{
		return 32;
	}
}
