/*
 * Stores one boolean animation value as a single byte, tagged with time variant type 0.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/** A boolean animation value (time variant type 0), one byte. */
public class BoolValueNode extends TypedValue
{
	private boolean value;

	public BoolValueNode()
	{
		super(0);
	}

	public BoolValueNode(boolean value)
	{
		this();
		this.value = value;
	}

	public final boolean getValue()
	{
		return value;
	}

	@Override
	protected void readValue(BinaryReader reader, int length)
	{
		// Any nonzero byte reads as true.
		value = reader.readByte() != 0;
	}

	@Override
	protected void writeValue(BinaryWriter writer)
	{
		// Writes only 1 or 0, so a stored byte of 2 is read as true and written back as 1.
		writer.writeByte((byte)(value ? 1 : 0));
	}

	@Override
	protected int getValueSize()
	{
		return 1;
	}
}
