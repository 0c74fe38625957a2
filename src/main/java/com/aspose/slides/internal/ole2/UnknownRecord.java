package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A record of a type that has no class of its own: its body is kept as read and written back
 * unchanged.
 */
public class UnknownRecord extends RecordAtom
{
	private byte[] data = new byte[0];

	public UnknownRecord(RecordGroup parent)
	{
		super(parent);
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

	/** The body bytes as read. */
	public final byte[] getData()
	{
		return data;
	}

	/** Replaces the body bytes, for a subclass that edits its body. */
	protected final void replaceData(byte[] value)
	{
		data = value;
	}
}
