/*
 * Holds one signed 32-bit integer as a time variant value of type 1; reading and writing move the
 * four bytes getValueSize reports.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/** An integer animation value (time variant type 1), four bytes. */
public class IntValueNode extends TypedValue
{
	private int value;

	public IntValueNode()
	{
		super(1);
	}

	public IntValueNode(int value)
	{
		this();
		this.value = value;
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	@Override
	protected void readValue(BinaryReader reader, int length)
	{
		// The length argument goes unused; four bytes are read whatever it says.
		value = reader.readInt32();
	}

	@Override
	protected void writeValue(BinaryWriter writer)
	{
		writer.writeInt32(value);
	}

	@Override
	protected int getValueSize()
	{
		return 4;
	}
}
