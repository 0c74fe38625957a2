package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 61447: one entry of the picture store (36 bytes plus the name): the picture types
 * for Windows and Mac (1 each), the picture's 16-byte id, a tag (2), the size of the picture in
 * the "Pictures" stream (4), its reference count (4), its offset in that stream (4), an unused
 * byte, the name length (1), two unused bytes and the name. The header instance is the picture
 * type.
 */
public class BlipStoreEntry extends RecordAtom
{
	private int winType;
	private int macType;
	private byte[] uid = new byte[16];
	private int tag;
	private long blipSize;
	private long references;
	private long offset;
	private byte[] name = new byte[0];
	private byte[] trailing = new byte[0];
	private String pictureName;

	public BlipStoreEntry()
	{
		super(null);
		getHeader().setVersion(2);
		getHeader().setType(61447);
	}

	/** The size of the picture record in the "Pictures" stream. */
	public final long getBlipSize()
	{
		return blipSize;
	}

	public final void setBlipSize(long value)
	{
		blipSize = value & 0xffFFffFFL;
	}

	/** The offset of the picture record in the "Pictures" stream. */
	public final long getOffset()
	{
		return offset;
	}

	public final void setOffset(long value)
	{
		offset = value & 0xffFFffFFL;
	}

	/** Sets the picture type (Windows and Mac, and the header instance) and the picture's id. */
	public final void setPicture(int blipType, byte[] id)
	{
		winType = blipType & 0xff;
		macType = blipType & 0xff;
		getHeader().setInstance(blipType & 0xff);
		uid = id;
	}

	/** The picture's 16-byte id (MD4 digest of its data). */
	public final byte[] getGuidBytes()
	{
		return uid;
	}

	/** Decodes the picture name (UTF-16, zero ended) kept as bytes; see getPictureName. */
	public final void parse()
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i + 1 < name.length; i += 2)
		{
			char c = (char)((name[i] & 0xff) | (name[i + 1] & 0xff) << 8);
			if (c == 0)
			{
				break;
			}
			text.append(c);
		}
		pictureName = text.toString();
	}

	/** The picture name decoded by parse; null before parse. */
	public final String getPictureName()
	{
		return pictureName;
	}

	/** The number of shapes that use the picture. */
	public final long getReferences()
	{
		return references;
	}

	public final void setReferences(long value)
	{
		references = value & 0xffFFffFFL;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		winType = reader.readByte() & 0xff;
		macType = reader.readByte() & 0xff;
		uid = reader.readBytesUpTo(16);
		tag = reader.readUInt16();
		blipSize = reader.readUInt32();
		references = reader.readUInt32();
		offset = reader.readUInt32();
		reader.readByte();
		int nameLength = reader.readByte() & 0xff;
		reader.readByte();
		reader.readByte();
		name = reader.readBytesUpTo(nameLength);
		int rest = getHeader().getLength() - 36 - nameLength;
		trailing = rest > 0 ? reader.readBytesUpTo(rest) : new byte[0];
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeByte((byte)winType);
		writer.writeByte((byte)macType);
		writer.write(uid);
		writer.writeUInt16(tag);
		writer.writeUInt32(blipSize);
		writer.writeUInt32(references);
		writer.writeUInt32(offset);
		writer.writeByte((byte)0);
		writer.writeByte((byte)name.length);
		writer.writeByte((byte)0);
		writer.writeByte((byte)0);
		writer.write(name);
		writer.write(trailing);
	}

	@Override
	public int getSize()
	{
		return 36 + name.length + trailing.length;
	}
}
