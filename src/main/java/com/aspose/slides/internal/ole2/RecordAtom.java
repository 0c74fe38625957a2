package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;

/**
 * A record that may belong to a group of records (null when it stands alone). Besides reading its
 * own header, it can read its body after a header read on its own (read(reader, header)).
 */
public abstract class RecordAtom extends Node2
{
	private RecordGroup parent;

	protected RecordAtom(RecordGroup parent)
	{
		this.parent = parent;
	}

	public final RecordGroup getParent()
	{
		return parent;
	}

	final void setParent(RecordGroup value)
	{
		parent = value;
	}

	/**
	 * Takes version, instance, type and length from header, moves the stream to the body (header
	 * offset + 8) and reads it.
	 */
	public final void read(BinaryReader reader, RecordReader header)
	{
		Header own = getHeader();
		own.setVersion(header.getVersion());
		own.setInstance(header.getInstance());
		own.setType(header.getType());
		own.setLength(header.getLength());
		reader.getBaseStream().setPosition(header.getOffset() + 8);
		readData(reader);
	}
}
