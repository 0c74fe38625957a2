package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 2041: one picture of the newer format's picture list: its body is one OfficeArt
 * picture record (header and data), kept as bytes.
 */
public class PictureEntry extends RecordAtom
{
	private byte[] data = new byte[0];

	public PictureEntry()
	{
		super(null);
		getHeader().setType(2041);
	}

	/** The picture record, header included. */
	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value == null ? new byte[0] : value;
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
}
