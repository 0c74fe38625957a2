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
