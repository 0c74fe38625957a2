package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4026: a text as UTF-16 little-endian characters; the instance tells what the text
 * is for its container (for example the target or the location of a hyperlink).
 */
public class CStringAtom extends RecordAtom
{
	private String text = "";

	public CStringAtom()
	{
		super(null);
		getHeader().setType(4026);
	}

	public CStringAtom(String text, short instance)
	{
		this();
		this.text = text == null ? "" : text;
		getHeader().setInstance(instance);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		byte[] bytes = reader.readBytesUpTo(getHeader().getLength());
		char[] chars = new char[bytes.length / 2];
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = (char)((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] & 0xff) << 8);
		}
		text = new String(chars);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < text.length(); i++)
		{
			writer.writeUInt16(text.charAt(i));
		}
	}

	@Override
	public int getSize()
	{
		return 2 * text.length();
	}

	public final String getText()
	{
		return text;
	}

	/** Same as getText. */
	public final String getValue()
	{
		return text;
	}

	/** Same as setText. */
	public final void setValue(String value)
	{
		setText(value);
	}

	public final void setText(String value)
	{
		text = value == null ? "" : value;
	}
}
