package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1011: heads the records of one slide in a slide list. Body of 20 bytes: persist id
 * of the slide, flags, count of text records, slide id, reserved.
 */
public class SlidePersistAtom extends TextRunRecord
{
	private long persistId;
	private long flags;
	private int slideCount;
	private long slideId;
	private long reserved;

	public SlidePersistAtom(RecordGroup parent)
	{
		super(parent);
		getHeader().setType(1011);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		persistId = reader.readUInt32();
		flags = reader.readUInt32();
		slideCount = reader.readInt32();
		slideId = reader.readUInt32();
		reserved = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(persistId & 0xffFFffFFL);
		writer.writeUInt32(flags & 0xffFFffFFL);
		writer.writeInt(slideCount);
		writer.writeUInt32(slideId & 0xffFFffFFL);
		writer.writeUInt32(reserved & 0xffFFffFFL);
	}

	@Override
	public int getSize()
	{
		return 20;
	}

	private OleDirectoryEntry headerAtom;

	/**
	 * The slide list of the atom: the one set with setReader (for an atom made in code, such as
	 * that of the notes master or the handout master), else the one it was read into, else null.
	 */
	public final OleDirectoryEntry getHeaderAtom()
	{
		if (headerAtom != null)
		{
			return headerAtom;
		}
		return getParent() == null ? null : getParent().getOwner().getContext();
	}

	/** Sets the slide list an atom made in code belongs to. */
	public final void setReader(OleDirectoryEntry value)
	{
		headerAtom = value;
	}

	public final long getPersistId()
	{
		return persistId;
	}

	public final void setPersistId(long value)
	{
		persistId = value;
	}

	public final long getFlags()
	{
		return flags;
	}

	/** The count of text records (placeholder texts) of the slide. */
	public final int getSlideCount()
	{
		return slideCount;
	}

	public final long getSlideId()
	{
		return slideId;
	}

	public final void setSlideId(long value)
	{
		slideId = value;
	}

	/** Gives the persisted record of the page this atom lists the persist id of the atom. */
	public final void setData(PersistableRecord record)
	{
		record.setPersistId(persistId);
	}
}
