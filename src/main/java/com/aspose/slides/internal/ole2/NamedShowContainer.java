/*
 * Decodes the show's body into its name, its slide ids and raw copies of other children. It writes
 * back the name record, then the slides record, then those copies, whatever order they were read
 * in, and getSize counts the same bytes.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1041 (version 0xF), one custom show (MS-PPT NamedShowContainer): its name (a text
 * record, type 4026, instance 0, UTF-16) and its slides (NamedShowSlidesAtom, type 1042: the 4-byte
 * slide ids in show order). Other child records are kept as read.
 */
public class NamedShowContainer extends RecordAtom
{
	private static final int TEXT = 4026;
	private static final int SLIDES = 1042;

	private String name = "";
	private long[] slideIds = new long[0];
	private final List<byte[]> others = new List<byte[]>();

	public NamedShowContainer()
	{
		super(null);
		getHeader().setVersion(0xF);
		getHeader().setType(1041);
	}

	public final String getName()
	{
		return name;
	}

	/** The slide ids of the show, in show order. */
	public final long[] getSlideIds()
	{
		return slideIds;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		others.clear();
		long length = getHeader().getLength() & 0xffFFffFFL;
		long read = 0;
		// Stops when fewer than 8 bytes, one child header, remain; each pass ends by seeking past
		// the child by its stated length.
		while (read + 8 <= length)
		{
			RecordReader child = new RecordReader(reader);
			long childLength = child.getLength() & 0xffFFffFFL;
			if (child.getType() == TEXT && child.getInstance() == 0)
			{
				// Two bytes per character; an odd length leaves its last byte unread, and the seek
				// below skips it.
				char[] chars = new char[(int)(childLength / 2)];
				for (int i = 0; i < chars.length; i++)
				{
					chars[i] = (char)reader.readUInt16();
				}
				name = new String(chars);
			}
			else if (child.getType() == SLIDES)
			{
				slideIds = new long[(int)(childLength / 4)];
				for (int i = 0; i < slideIds.length; i++)
				{
					// Masked to keep the id unsigned, as writeUInt32 writes it back.
					slideIds[i] = reader.readInt32() & 0xffFFffFFL;
				}
			}
			else
			{
				reader.getBaseStream().setPosition(child.getOffset());
				others.addItem(reader.readBytesUpTo(8 + child.getLength()));
			}
			read += 8 + childLength;
			reader.getBaseStream().setPosition(child.getOffset() + 8 + childLength);
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		// Both records are always written, even for an empty name or no slides. Each has a header
		// whose first word 0 gives version 0 and instance 0.
		writer.writeUInt16(0);
		writer.writeUInt16(TEXT);
		writer.writeUInt32(2L * name.length());
		for (int i = 0; i < name.length(); i++)
		{
			writer.writeUInt16(name.charAt(i));
		}
		writer.writeUInt16(0);
		writer.writeUInt16(SLIDES);
		writer.writeUInt32(4L * slideIds.length);
		for (int i = 0; i < slideIds.length; i++)
		{
			writer.writeUInt32(slideIds[i]);
		}
		for (int i = 0; i < others.size(); i++)
		{
			writer.write(others.get_Item(i));
		}
	}

	@Override
	public int getSize()
	{
		// Example: the name "Show" and 3 slides give 8 + 8 + 8 + 12 = 36 bytes, plus the raw
		// children.
		int size = 8 + 2 * name.length() + 8 + 4 * slideIds.length;
		for (int i = 0; i < others.size(); i++)
		{
			size += others.get_Item(i).length;
		}
		return size;
	}
}
