/*
 * Holds a run of text for a text container's record group, turning the body into characters two
 * bytes at a time on read and writing each character back as one 16-bit value, so getSize always
 * matches what writeData emits.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4000: text as UTF-16 little-endian characters, the body length being twice their
 * count.
 */
public class TextCharsAtom extends TextRunRecord
{
	private String text = "";

	public TextCharsAtom(RecordGroup parent)
	{
		super(parent);
		getHeader().setType(4000);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		byte[] data = reader.readBytesUpTo(getHeader().getLength());
		// An odd byte count drops the last byte, because the division rounds down: a 5-byte body
		// gives 2 characters.
		char[] chars = new char[data.length / 2];
		for (int i = 0; i < chars.length; i++)
		{
			// The low byte comes first: bytes 0x34, 0x12 give the character 0x1234.
			chars[i] = (char)((data[2 * i] & 0xff) | (data[2 * i + 1] & 0xff) << 8);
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

	public final void setText(String value)
	{
		// Null becomes the empty string, so writeData and getSize never see null and an empty run
		// has size 0.
		text = value == null ? "" : value;
	}
}
