package com.aspose.slides.internal.ole2;

/**
 * A complex shape property holding a null-terminated UTF-16 text, such as the name of a shape
 * (property 896, 0x0380).
 */
public class ShapeNameProperty extends OleBytesProperty
{
	public ShapeNameProperty(int id, byte[] data)
	{
		super(id, data);
	}

	/** The text up to its closing zero. */
	public final String getText()
	{
		byte[] data = getData();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i + 1 < data.length; i += 2)
		{
			char c = (char)((data[i] & 0xff) | (data[i + 1] & 0xff) << 8);
			if (c == 0)
			{
				break;
			}
			text.append(c);
		}
		return text.toString();
	}
}
