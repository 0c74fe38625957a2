package com.aspose.slides.internal.font2;

/**
 * One entry read from a font text: its key (name), its value and the value's type (0 text,
 * 1 or 2 number, 3 nested AfmDocument, 4 OperandStack, 5 brace or array text, 8 bytes).
 */
public class AfmEntry
{
	private String key;
	private Object value;
	private int type;

	public final String getKey()
	{
		return key;
	}

	public final void setKey(String value)
	{
		key = value;
	}

	public final String getName()
	{
		return key;
	}

	public final void setName(String value)
	{
		key = value;
	}

	public final Object getValue()
	{
		return value;
	}

	public final void setValue(Object value)
	{
		this.value = value;
	}

	public final int getType()
	{
		return type;
	}

	public final void setType(int value)
	{
		type = value;
	}
}
