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

	/** A property holding text as UTF-16 little-endian characters with a closing zero. */
	public ShapeNameProperty(int id, String text)
	{
		super(id, encode(text));
	}

	private static byte[] encode(String text)
	{
		String value = text == null ? "" : text;
		byte[] data = new byte[2 * (value.length() + 1)];
		for (int i = 0; i < value.length(); i++)
		{
			data[2 * i] = (byte)value.charAt(i);
			data[2 * i + 1] = (byte)(value.charAt(i) >> 8);
		}
		return data;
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
