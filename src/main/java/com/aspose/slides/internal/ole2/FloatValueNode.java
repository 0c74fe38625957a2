/*
 * Holds one float as a time variant value of type 2; reading and writing move the four bytes
 * getValueSize reports.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/** A floating point animation value (time variant type 2), four bytes. */
public class FloatValueNode extends TypedValue
{
	private float value;

	public FloatValueNode()
	{
		super(2);
	}

	public FloatValueNode(float value)
	{
		this();
		this.value = value;
	}

	public final float getValue()
	{
		return value;
	}

	public final void setValue(float value)
	{
		this.value = value;
	}

	@Override
	protected void readValue(BinaryReader reader, int length)
	{
		// The length argument goes unused; four bytes are read whatever it says.
		value = reader.readFloat();
	}

	@Override
	protected void writeValue(BinaryWriter writer)
	{
		writer.writeFloat(value);
	}

	@Override
	protected int getValueSize()
	{
		return 4;
	}
}
