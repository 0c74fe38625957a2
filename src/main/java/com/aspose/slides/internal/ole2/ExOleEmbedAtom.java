package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4045: how an embedded OLE object follows the colour scheme. Body of 8 bytes: the
 * colour follow mode (4; kept here in its low byte as the object type), then three 1-byte flags
 * (the server cannot be locked, the server is not sized, the object is a table) and an unused
 * byte.
 */
public class ExOleEmbedAtom extends RecordAtom
{
	private int objectType;
	private byte flag;
	private byte mode;
	private byte options;
	private byte unused;

	public ExOleEmbedAtom()
	{
		super(null);
		getHeader().setType(4045);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		objectType = reader.readInt32();
		flag = reader.readByte();
		mode = reader.readByte();
		options = reader.readByte();
		unused = reader.readByte();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt(objectType);
		writer.writeByte(flag);
		writer.writeByte(mode);
		writer.writeByte(options);
		writer.writeByte(unused);
	}

	@Override
	public int getSize()
	{
		return 8;
	}

	/** The colour follow mode: 0 none, 1 all, 2 text and background. */
	public final byte getObjectType()
	{
		return (byte)objectType;
	}

	public final void setObjectType(byte value)
	{
		objectType = value & 0xFF;
	}

	/** 1 when the server cannot be locked. */
	public final byte getFlag()
	{
		return flag;
	}

	public final void setFlag(byte value)
	{
		flag = value;
	}

	/** 1 when the server is not told the object's size. */
	public final byte getMode()
	{
		return mode;
	}

	public final void setMode(byte value)
	{
		mode = value;
	}

	/** 1 when the object is a table. */
	public final void setOptions(byte value)
	{
		options = value;
	}
}
