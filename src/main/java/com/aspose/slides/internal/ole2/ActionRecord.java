package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4083: the action of an interactive info container (16 bytes): sound id, hyperlink
 * id, action kind, OLE verb, jump index, flags, hyperlink kind and three unused bytes.
 */
public class ActionRecord extends RecordAtom
{
	private static final int STOP_SOUND = 0x02;

	private long soundId;
	private long itemId;
	private byte kind;
	private byte oleVerb;
	private byte index;
	private byte flags;
	private byte subKind = (byte)0xFF;
	private ActionEntry entry;

	public ActionRecord()
	{
		super(null);
		getHeader().setType(4083);
	}

	/** The interactive info container that holds this record, or null. */
	public final ActionEntry getEntry()
	{
		return entry;
	}

	final void setEntry(ActionEntry value)
	{
		entry = value;
	}

	/** The action kind: 0 none, 1 macro, 2 run program, 3 jump, 4 hyperlink, 5 OLE, 6 media. */
	public final int getActionType()
	{
		return kind & 0xff;
	}

	public final void setKind(byte value)
	{
		kind = value;
	}

	/** The hyperlink kind, -1 when the action is no link. */
	public final byte getLinkKind()
	{
		return subKind;
	}

	public final void setSubKind(byte value)
	{
		subKind = value;
	}

	/** The jump: 1 next, 2 previous, 3 first, 4 last, 5 last viewed, 6 end show. */
	public final int getIndex()
	{
		return index & 0xff;
	}

	public final void setIndex(int value)
	{
		index = (byte)value;
	}

	/** The id of the hyperlink in the external object list. */
	public final long getItemId()
	{
		return itemId;
	}

	public final void setItemId(long value)
	{
		itemId = value & 0xffFFffFFL;
	}

	public final long getSoundId()
	{
		return soundId;
	}

	public final void setSoundId(long value)
	{
		soundId = value & 0xffFFffFFL;
	}

	public final int getOleVerb()
	{
		return oleVerb & 0xff;
	}

	public final void setOleVerb(int value)
	{
		oleVerb = (byte)value;
	}

	public final boolean isStopSoundOnClick()
	{
		return (flags & STOP_SOUND) != 0;
	}

	public final void setStopSoundOnClick(boolean value)
	{
		flags = (byte)(value ? flags | STOP_SOUND : flags & ~STOP_SOUND);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		soundId = reader.readUInt32();
		itemId = reader.readUInt32();
		kind = reader.readByte();
		oleVerb = reader.readByte();
		index = reader.readByte();
		flags = reader.readByte();
		subKind = reader.readByte();
		reader.readBytesUpTo(Math.max(0, getHeader().getLength() - 13));
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(soundId);
		writer.writeUInt32(itemId);
		writer.writeByte(kind);
		writer.writeByte(oleVerb);
		writer.writeByte(index);
		writer.writeByte(flags);
		writer.writeByte(subKind);
		writer.write(new byte[3]);
	}

	@Override
	public int getSize()
	{
		return 16;
	}
}
