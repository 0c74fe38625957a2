package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1007, the atom of a slide. Body of 24 bytes: layout geometry (4), eight placeholder
 * types (1 each), persist id of the master (4), persist id of the notes (4), flags (2: bit 0 the
 * master's objects are shown, bit 1 the master's scheme is followed, bit 2 the master's background
 * is followed), unused (2).
 */
public class SlideIdRef extends SlideRecord
{
	private int geometry;
	private final byte[] placeholderTypes = new byte[8];
	private long masterIdRef;
	private long notesIdRef;
	private int unused;

	public SlideIdRef()
	{
		getHeader().setVersion(2);
		getHeader().setType(1007);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		geometry = reader.readInt32();
		for (int i = 0; i < 8; i++)
		{
			placeholderTypes[i] = reader.readByte();
		}
		masterIdRef = reader.readUInt32();
		notesIdRef = reader.readUInt32();
		flags = reader.readUInt16();
		unused = reader.readUInt16();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt(geometry);
		writer.write(placeholderTypes);
		writer.writeUInt32(masterIdRef & 0xffFFffFFL);
		writer.writeUInt32(notesIdRef & 0xffFFffFFL);
		writer.writeUInt16(flags);
		writer.writeUInt16(unused);
	}

	@Override
	public int getSize()
	{
		return 24;
	}

	@Override
	public boolean isContainer()
	{
		return false;
	}

	/** Persist id of the notes of the slide; 0 when it has none. */
	@Override
	public long getOffset()
	{
		return notesIdRef;
	}

	/** Persist id of the master; 0 when the slide has none. */
	public final long getMasterId()
	{
		return masterIdRef;
	}

	@Override
	public int getLayoutId()
	{
		return geometry;
	}

	public final int getGeometry()
	{
		return geometry;
	}

	public final void setGeometry(int value)
	{
		geometry = value;
	}

	public final byte[] getPlaceholderTypes()
	{
		return placeholderTypes;
	}

	public final void setMasterIdRef(long value)
	{
		masterIdRef = value;
	}

	public final void setNotesIdRef(long value)
	{
		notesIdRef = value;
	}

	public final void setMasterObjectsFollowed(boolean value)
	{
		setFlag(1, value);
	}

	public final void setMasterSchemeFollowed(boolean value)
	{
		setFlag(2, value);
	}

	public final void setMasterBackgroundFollowed(boolean value)
	{
		setFlag(4, value);
	}

	@Override
	public void setSlideIdentifier(long value)
	{
		setNotesIdRef(value);
	}
}
