package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * The client text box of a shape (record type 0xF00D): the PowerPoint text records of the shape,
 * kept as the bytes they were read with so they are written back unchanged.
 */
public class ClientTextboxRecord extends Node2
{
	private byte[] data = new byte[0];

	public ClientTextboxRecord()
	{
		getHeader().setType(0xF00D);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		data = reader.readBytesUpTo(getHeader().getLength());
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.write(data);
	}

	@Override
	public int getSize()
	{
		return data.length;
	}

	/**
	 * The index an outline text reference (record type 3998) among the text records gives: the
	 * position of the shape's text in the slide's text list; -1 when the text box holds none.
	 */
	public final int getComponentIndex()
	{
		int offset = 0;
		while (offset + 8 <= data.length)
		{
			int type = (data[offset + 2] & 0xFF) | (data[offset + 3] & 0xFF) << 8;
			long length = ((data[offset + 4] & 0xFF) | (data[offset + 5] & 0xFF) << 8
					| (data[offset + 6] & 0xFF) << 16 | (long)(data[offset + 7] & 0xFF) << 24);
			if (type == 3998 && length >= 4 && offset + 12 <= data.length)
			{
				return (data[offset + 8] & 0xFF) | (data[offset + 9] & 0xFF) << 8
						| (data[offset + 10] & 0xFF) << 16 | (data[offset + 11] & 0xFF) << 24;
			}
			offset += 8 + (int)Math.min(length, data.length);
		}
		return -1;
	}

	/**
	 * The records of the text box, read from the kept bytes: text header, characters, formatting,
	 * interactive info and the others, in stream order.
	 */
	public final com.aspose.slides.Collections.Generic.List<Node2> getRecords()
	{
		com.aspose.slides.Collections.Generic.List<Node2> records = new com.aspose.slides.Collections.Generic.List<Node2>();
		if (data.length > 0)
		{
			RecordFactory.readChildren(new BinaryReader(new com.aspose.slides.internal.io2.MemoryStream(data)), data.length, records);
		}
		return records;
	}

	/**
	 * The text of the text box: that of its characters atom (4000) or, when it has none, of its
	 * 8-bit characters atom (4008); null when it has neither.
	 */
	public final String getText()
	{
		com.aspose.slides.Collections.Generic.List<Node2> records = getRecords();
		String bytesText = null;
		for (int i = 0; i < records.size(); i++)
		{
			Node2 record = records.get_Item(i);
			if (record instanceof TextCharsAtom)
			{
				return ((TextCharsAtom)record).getText();
			}
			if (record instanceof CStringRecord && bytesText == null)
			{
				bytesText = ((CStringRecord)record).getString();
			}
		}
		return bytesText;
	}

	/** Length of the record header in bytes. */
	public final int getHeaderSize()
	{
		return 8;
	}

	/** Length of the body in bytes, without the header. */
	public final int getDataLength()
	{
		return getSize();
	}
}
