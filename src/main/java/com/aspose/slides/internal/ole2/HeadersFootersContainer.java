/*
 * Splits the body into one HeadersFootersAtom, up to three texts indexed by record instance, and
 * raw copies of other children. It writes them back as the atom, then texts 0 to 2, then the raw
 * children. A null text means no record, and getSize counts exactly what writeData writes.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4057 (version 0xF), the header and footer settings of slides (instance 3) or notes
 * (instance 4): a HeadersFootersAtom, then optional text records (type 4026, UTF-16) for the user
 * date (instance 0), the header (1) and the footer (2). Other child records are kept as read.
 */
public class HeadersFootersContainer extends Node2
{
	private static final int TEXT = 4026;

	private HeadersFootersAtom flags = new HeadersFootersAtom();
	private final String[] texts = new String[3];
	private final List<byte[]> others = new List<byte[]>();

	public HeadersFootersContainer()
	{
		getHeader().setVersion(0xF);
		getHeader().setType(4057);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// The loop stops once fewer than 8 bytes, a whole child header, remain; the mask reads the
		// length as unsigned.
		long length = getHeader().getLength() & 0xffFFffFFL;
		long read = 0;
		while (read + 8 <= length)
		{
			RecordReader child = new RecordReader(reader);
			if (child.getType() == 4058)
			{
				flags = new HeadersFootersAtom();
				flags.read(reader, child);
			}
			else if (child.getType() == TEXT && child.getInstance() < 3)
			{
				texts[child.getInstance()] = readText(reader, child.getLength());
			}
			else
			{
				// Seek back to the child's header so the stored copy holds header and body and can
				// be written out as is.
				reader.getBaseStream().setPosition(child.getOffset());
				others.addItem(reader.readBytesUpTo(8 + child.getLength()));
			}
			read += 8 + (child.getLength() & 0xffFFffFFL);
			// Jump past the child by its stated length, so a body read only in part, or not at
			// all, is skipped.
			reader.getBaseStream().setPosition(child.getOffset() + 8 + (child.getLength() & 0xffFFffFFL));
		}
	}

	private static String readText(BinaryReader reader, int length)
	{
		byte[] data = reader.readBytesUpTo(length);
		char[] chars = new char[data.length / 2];
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = (char)((data[2 * i] & 0xff) | (data[2 * i + 1] & 0xff) << 8);
		}
		return new String(chars);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		flags.write(writer);
		for (int i = 0; i < 3; i++)
		{
			if (texts[i] != null)
			{
				// The first word holds version 0 in its low 4 bits and the instance above them, so
				// the footer (2) writes 0x0020.
				writer.writeUInt16(i << 4);
				writer.writeUInt16(TEXT);
				writer.writeUInt32(2L * texts[i].length());
				for (int j = 0; j < texts[i].length(); j++)
				{
					writer.writeUInt16(texts[i].charAt(j));
				}
			}
		}
		for (int i = 0; i < others.size(); i++)
		{
			writer.write(others.get_Item(i));
		}
	}

	@Override
	public int getSize()
	{
		// 8 bytes of atom header plus its body; for example, the atom with a footer "Hi" gives 12
		// + 8 + 4 = 24.
		int size = 8 + flags.getSize();
		for (int i = 0; i < 3; i++)
		{
			if (texts[i] != null)
			{
				size += 8 + 2 * texts[i].length();
			}
		}
		for (int i = 0; i < others.size(); i++)
		{
			size += others.get_Item(i).length;
		}
		return size;
	}

	public final HeadersFootersAtom getFlags()
	{
		return flags;
	}

	public final String getUserDateText()
	{
		return texts[0];
	}

	public final void setUserDateText(String value)
	{
		texts[0] = value;
	}

	public final String getHeaderText()
	{
		return texts[1];
	}

	public final void setHeaderText(String value)
	{
		texts[1] = value;
	}

	public final String getFooterText()
	{
		return texts[2];
	}

	public final void setFooterText(String value)
	{
		texts[2] = value;
	}
}
