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
