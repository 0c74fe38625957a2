/*
 * Holds a color packed into one int: red in bits 0–7, green in bits 8–15, blue in bits 16–23. A
 * byte field for each channel is kept in step with it, so reading a channel or the packed value
 * gives the same color.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.ObjectUtil;

public class ColorRef extends com.aspose.slides.internal.emf.EmfObject
{
	public ColorRef()
	{
	}

	/**
	 * Unpacks value into the channel bytes. For example, 0x00336699 gives red 0x99 (as a signed
	 * byte, -103), green 0x66 and blue 0x33. Bits 24–31 stay in value but reach no field.
	 */
	public ColorRef(int value)
	{
		this.value = value;
		this.red = (byte)(value & 0xff);
		this.green = (byte)((value >> 8) & 0xff);
		this.blue = (byte)((value >> 16) & 0xff);
	}

	private byte reserved;

	public final byte getReserved()
	{
		return reserved;
	}

	public final void setReserved(byte reserved)
	{
		this.reserved = reserved;
	}

	private byte red;

	public final byte getRed()
	{
		return red;
	}

	public final void setRed(byte value)
	{
		red = value;
		int mask = -256;
		// The old red byte is cleared before the OR. The & 0xff stops a negative byte from
		// sign-extending over the other channels; for example, (byte)0x80 would otherwise set
		// every bit above bit 7.
		this.value &= ~0xff;
		this.value |= red & 0xff;
	}

	private byte green;

	public final byte getGreen()
	{
		return green;
	}

	public final void setGreen(byte value)
	{
		green = value;
		int mask = -65281;
		this.value &= ~0xff00;
		this.value |= ((int)green & 0xff) << 8;
	}

	private byte blue;

	public final byte getBlue()
	{
		return blue;
	}

	public final void setBlue(byte value)
	{
		blue = value;
		int mask = -16711681;
		this.value &= ~0xff0000;
		this.value |= ((int)blue & 0xff) << 16;
	}

	private int value;

	public final int getValue()
	{
		return value;
	}

	protected final boolean equalsFields(ColorRef other)
	{
		return reserved == other.reserved
			&& red == other.red
			&& green == other.green
			&& blue == other.blue
			&& value == other.value;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsFields((ColorRef)obj);
	}

	@Override
	public int hashCode()
	{
		int arg0 = ByteUtils.hash(reserved);
		int arg1 = arg0 * 397 ^ ByteUtils.hash(red);
		int arg2 = arg1 * 397 ^ ByteUtils.hash(green);
		int arg3 = arg2 * 397 ^ ByteUtils.hash(blue);
		return arg3 * 397 ^ value;
	}
}
