package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * The records of a text container that belong together: in a slide list, a persist atom and the
 * records of the first text that follows it, or the records of one further text. A group holds at
 * most one persist atom; a closed group takes no more records.
 */
public class RecordGroup
{
	private final TextContainer owner;
	private final List<TextRunRecord> records = new List<TextRunRecord>();
	private SlidePersistAtom persistAtom;
	private boolean closed;

	public RecordGroup(TextContainer owner)
	{
		this.owner = owner;
	}

	/** The text container the group belongs to. */
	public final TextContainer getOwner()
	{
		return owner;
	}

	public final boolean isClosed()
	{
		return closed;
	}

	public final void setClosed(boolean value)
	{
		closed = value;
	}

	/**
	 * False once the group is closed, for a persist atom (type 1011) unless the group is empty (a
	 * persist atom heads its group), and for a text header (type 3999) when the group has one: each
	 * text of a slide list has a group, the first one shared with the persist atom.
	 */
	public final boolean accepts(int recordType)
	{
		return !closed && !(recordType == 1011 && records.size() > 0) && !(recordType == 3999 && hasRecord(3999));
	}

	private boolean hasRecord(int recordType)
	{
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i).getRecordType() == recordType)
			{
				return true;
			}
		}
		return false;
	}

	public final void addTextRun(TextRunRecord record)
	{
		if (record instanceof SlidePersistAtom)
		{
			persistAtom = (SlidePersistAtom)record;
		}
		record.setParent(this);
		records.addItem(record);
	}

	/** The records of the group in the order they were added. */
	public final List<TextRunRecord> getRecords()
	{
		return records;
	}

	public final boolean hasSlidePersist()
	{
		return persistAtom != null;
	}

	public final SlidePersistAtom getSlidePersistAtom()
	{
		return persistAtom;
	}

	/** Same as getSlidePersistAtom: the atom that heads the group. */
	public final SlidePersistAtom getHeader()
	{
		return persistAtom;
	}

	/** Writes the records in the order they were added, each with its header. */
	public final void writeTo(BinaryWriter writer)
	{
		for (int i = 0; i < records.size(); i++)
		{
			records.get_Item(i).write(writer);
		}
	}

	/** The bytes writeTo writes: 8 header bytes plus the body of each record. */
	public final int getSize()
	{
		int size = 0;
		for (int i = 0; i < records.size(); i++)
		{
			size += 8 + records.get_Item(i).getSize();
		}
		return size;
	}
}
