package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;

/**
 * The 8-byte header of a record, read at the current position of a stream: 4-bit version, 12-bit
 * instance, 16-bit type, 32-bit body length, little-endian. getOffset is where the header starts,
 * so the body starts at getOffset() + 8; the stream is left at the start of the body.
 */
public class RecordReader
{
	private final long offset;
	private final int version;
	private final int instance;
	private final int type;
	private final int length;

	public RecordReader(BinaryReader reader)
	{
		offset = reader.getBaseStream().getPosition();
		int versionAndInstance = reader.readUInt16();
		version = versionAndInstance & 0xF;
		instance = versionAndInstance >>> 4;
		type = reader.readUInt16();
		length = (int)reader.readUInt32();
	}

	public final long getOffset()
	{
		return offset;
	}

	public final int getVersion()
	{
		return version;
	}

	public final int getInstance()
	{
		return instance;
	}

	public final int getType()
	{
		return type;
	}

	/** Same as getType. */
	public final int getRecordType()
	{
		return type;
	}

	/** Body length in bytes, without the 8 header bytes. */
	public final int getLength()
	{
		return length;
	}
}
