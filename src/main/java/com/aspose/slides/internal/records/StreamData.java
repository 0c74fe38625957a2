package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * An atom whose body is one block of bytes: by default record type 1059, the text styles of a
 * master kept as a zipped package for the newer format; the other package atoms derive from it.
 */
public class StreamData extends RecordAtom
{
	private byte[] bytes = new byte[0];

	public StreamData()
	{
		this(1059);
	}

	protected StreamData(int recordType)
	{
		super(null);
		getHeader().setType(recordType);
	}

	public final byte[] getBytes()
	{
		return bytes;
	}

	public final void setBytes(byte[] value)
	{
		bytes = value == null ? new byte[0] : value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		bytes = reader.readBytesUpTo(getHeader().getLength());
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.write(bytes);
	}

	@Override
	public int getSize()
	{
		return bytes.length;
	}
}
