package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4085: one edit of the document. Body: last slide id (4), version (2), minor and
 * major version (1 each), offset of the previous edit (4), offset of the persist directory (4),
 * persist id of the document container (4), persist id seed (4), last view (2), unused (2), and
 * optionally the persist id of the encryption session (4), present when the body is 32 bytes long.
 */
public class UserEditAtom extends RecordAtom
{
	private long lastSlideId;
	private int version;
	private int minorVersion;
	private int majorVersion = 3;
	private long previousEditOffset;
	private long persistDirectoryOffset;
	private long persistId = 1;
	private long persistIdSeed;
	private int lastView;
	private int unused;
	private boolean hasEncryption;
	private long encryptionFlags;

	public UserEditAtom()
	{
		super(null);
		getHeader().setType(4085);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		lastSlideId = reader.readUInt32();
		version = reader.readUInt16();
		minorVersion = reader.readByte() & 0xff;
		majorVersion = reader.readByte() & 0xff;
		previousEditOffset = reader.readUInt32();
		persistDirectoryOffset = reader.readUInt32();
		persistId = reader.readUInt32();
		persistIdSeed = reader.readUInt32();
		lastView = reader.readUInt16();
		unused = reader.readUInt16();
		hasEncryption = getHeader().getLength() >= 32;
		encryptionFlags = hasEncryption ? reader.readUInt32() : 0L;
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(lastSlideId & 0xffFFffFFL);
		writer.writeUInt16(version);
		writer.writeByte((byte)minorVersion);
		writer.writeByte((byte)majorVersion);
		writer.writeUInt32(previousEditOffset & 0xffFFffFFL);
		writer.writeUInt32(persistDirectoryOffset & 0xffFFffFFL);
		writer.writeUInt32(persistId & 0xffFFffFFL);
		writer.writeUInt32(persistIdSeed & 0xffFFffFFL);
		writer.writeUInt16(lastView);
		writer.writeUInt16(unused);
		if (hasEncryption)
		{
			writer.writeUInt32(encryptionFlags & 0xffFFffFFL);
		}
	}

	@Override
	public int getSize()
	{
		return hasEncryption ? 32 : 28;
	}

	/** Offset of the previous edit in the document stream; 0 for the first edit. */
	public final long getPreviousEditOffset()
	{
		return previousEditOffset;
	}

	public final long getPersistDirectoryOffset()
	{
		return persistDirectoryOffset;
	}

	/** Persist id of the document container. */
	public final long getPersistId()
	{
		return persistId;
	}

	/** Persist id of the encryption session; 0 when the document is not encrypted. */
	public final long getEncryptionFlags()
	{
		return encryptionFlags;
	}

	/** Sets the persist id of the encryption session; 0 drops the reference from the atom. */
	public final void setNativeData(long value)
	{
		encryptionFlags = value & 0xffFFffFFL;
		hasEncryption = encryptionFlags != 0L;
	}

	/** The view the document was last saved in (a ViewTypeEnum value of the binary format). */
	public final int getLastView()
	{
		return lastView;
	}

	public final void setLastView(int value)
	{
		lastView = value;
	}

	/** Sets the offset of the previous edit; 0 for a document saved as one edit. */
	public final void setOffset(long value)
	{
		previousEditOffset = value;
	}

	/** Sets the persist id seed: the greatest persist id in use. */
	public final void setCount(long value)
	{
		persistIdSeed = value;
	}

	/** Sets the persist id of the document container (docPersistIdRef, 1 in a written file). */
	public final void setFlags(long value)
	{
		persistId = value & 0xffFFffFFL;
	}

	/** Sets the reference to the slide last viewed (lastSlideIdRef); 0 for none. */
	public final void setId(long value)
	{
		lastSlideId = value & 0xffFFffFFL;
	}

	/** Sets the offset of the persist directory of this edit. */
	public final void setEndOffset(long value)
	{
		persistDirectoryOffset = value;
	}
}
