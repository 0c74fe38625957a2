package com.aspose.slides.internal.font2;

/**
 * One entry of a Type 1 CharStrings dictionary: the glyph name and its decrypted charstring.
 */
public class AxisMetrics
{
	private String name;
	private byte[] bytes;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	/** The charstring program; null when the entry carried no data. */
	public final byte[] getBytes()
	{
		return bytes;
	}

	public final void setBytes(byte[] value)
	{
		bytes = value;
	}
}
