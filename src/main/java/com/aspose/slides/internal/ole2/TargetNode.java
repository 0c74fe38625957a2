package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A string animation value (time variant type 3) as UTF-16 little-endian characters with a
 * closing zero: an attribute name, a by/from/to value, a keyframe formula.
 */
public class TargetNode extends TypedValue
{
	private String value = "";

	public TargetNode()
	{
		super(3);
	}

	public TargetNode(String value)
	{
		this();
		this.value = value == null ? "" : value;
	}

	public final String getValue()
	{
		return value;
	}

	/** Same as getValue: the attribute name of a name list entry. */
	public final String getTargetName()
	{
		return value;
	}

	/** Same as getValue: the name a filter or command refers to. */
	public final String getRefName()
	{
		return value;
	}

	/** Same as getValue: the formula of a keyframe. */
	public final String getText()
	{
		return value;
	}

	@Override
	protected void readValue(BinaryReader reader, int length)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i + 1 < length; i += 2)
		{
			char c = (char)reader.readUInt16();
			if (c == 0)
			{
				break;
			}
			text.append(c);
		}
		value = text.toString();
	}

	@Override
	protected void writeValue(BinaryWriter writer)
	{
		for (int i = 0; i < value.length(); i++)
		{
			writer.writeUInt16(value.charAt(i));
		}
		writer.writeUInt16(0);
	}

	@Override
	protected int getValueSize()
	{
		return 2 * (value.length() + 1);
	}
}
