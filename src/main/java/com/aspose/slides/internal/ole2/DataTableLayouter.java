package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * The records of the "PowerPoint Document" stream in the order they are written: the persisted
 * records, then the persist directory and the user edit that close the edit. Offsets are those the
 * records get when written one after another from the start of the stream.
 */
public class DataTableLayouter
{
	private final List<Node2> records = new List<Node2>();
	private boolean stored;

	public final List<Node2> getRecords()
	{
		return records;
	}

	/** True for the records of a document made in code rather than read from a file. */
	public final boolean isStored()
	{
		return stored;
	}

	public final void setStored(boolean value)
	{
		stored = value;
	}

	public final int getCount()
	{
		return records.size();
	}

	/** The greatest persist id among the records; 0 when none has one. */
	public final long getMaxId()
	{
		long max = 0;
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i) instanceof PersistableRecord)
			{
				max = Math.max(max, ((PersistableRecord)records.get_Item(i)).getPersistId() & 0xffFFffFFL);
			}
		}
		return max;
	}

	/** The document container, or null when there is none. */
	public final ResultCollection getResults()
	{
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i) instanceof ResultCollection)
			{
				return (ResultCollection)records.get_Item(i);
			}
		}
		return null;
	}

	/** The slide show and print settings of the document container. */
	public final DocumentSettingsContainer getSettingsContainer()
	{
		return new DocumentSettingsContainer(getResults());
	}

	/**
	 * Adds the storage of the VBA project as a new persisted record, before the persist directory
	 * (at the end when there is none), and returns its persist id.
	 */
	public final long buildVbaStream(ExOleObjStg storage)
	{
		storage.setPersistId(getMaxId() + 1);
		int index = records.size();
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i) instanceof PersistDirectoryAtom)
			{
				index = i;
				break;
			}
		}
		records.insertItem(index, storage);
		return storage.getPersistId();
	}

	/** The main master containers among the records, in stream order. */
	public final List<SlideAtomGroup> getSlideAtoms()
	{
		List<SlideAtomGroup> masters = new List<SlideAtomGroup>();
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i) instanceof SlideAtomGroup)
			{
				masters.addItem((SlideAtomGroup)records.get_Item(i));
			}
		}
		return masters;
	}

	/** The record with the given persist id, or null. */
	public final Node2 getPersistObject(long persistId)
	{
		for (int i = 0; i < records.size(); i++)
		{
			Node2 record = records.get_Item(i);
			if (record instanceof PersistableRecord && ((PersistableRecord)record).getPersistId() == (persistId & 0xffFFffFFL))
			{
				return record;
			}
		}
		return null;
	}

	/** The user edit that closes the records: the last UserEditAtom, or null. */
	public final UserEditAtom getHeader()
	{
		for (int i = records.size() - 1; i >= 0; i--)
		{
			if (records.get_Item(i) instanceof UserEditAtom)
			{
				return (UserEditAtom)records.get_Item(i);
			}
		}
		return null;
	}

	/** The user edit that closes the records, which holds the encryption session reference: the last UserEditAtom, or null. */
	public final UserEditAtom getCurrentUserHolder()
	{
		return getHeader();
	}

	/**
	 * The persist directory of the records (the last one), whose persist ids and offsets give the
	 * block numbers the records are encrypted with; null when there is none.
	 */
	public final PersistDirectoryAtom getEncryptionKey()
	{
		for (int i = records.size() - 1; i >= 0; i--)
		{
			if (records.get_Item(i) instanceof PersistDirectoryAtom)
			{
				return (PersistDirectoryAtom)records.get_Item(i);
			}
		}
		return null;
	}

	/** The offset of the persist directory when the records are written; 0 when there is none. */
	public final long getOffset()
	{
		long offset = 0;
		for (int i = 0; i < records.size(); i++)
		{
			Node2 record = records.get_Item(i);
			if (record instanceof PersistDirectoryAtom)
			{
				return offset;
			}
			offset += 8 + record.getSize();
		}
		return 0;
	}

	/** The offset of the last record when the records are written: that of the closing user edit. */
	public final long getLastOffset()
	{
		long offset = 0;
		for (int i = 0; i < records.size() - 1; i++)
		{
			offset += 8 + records.get_Item(i).getSize();
		}
		return offset;
	}

	/**
	 * Fills the persist directory (the last one) anew: one entry per persisted record, in order of
	 * persist id, with the offset the record gets when the records are written one after another.
	 * Nothing is done when there is no persist directory.
	 */
	public final void rebuildPersistDirectory()
	{
		PersistDirectoryAtom directory = getEncryptionKey();
		if (directory == null)
		{
			return;
		}
		List<PersistDirectoryEntry> entries = new List<PersistDirectoryEntry>();
		long offset = 0;
		for (int i = 0; i < records.size(); i++)
		{
			Node2 record = records.get_Item(i);
			if (record instanceof PersistableRecord && (((PersistableRecord)record).getPersistId() & 0xffFFffFFL) != 0)
			{
				PersistDirectoryEntry entry = new PersistDirectoryEntry(((PersistableRecord)record).getPersistId() & 0xffFFffFFL, offset);
				entry.setRecord((PersistableRecord)record);
				int at = 0;
				while (at < entries.size() && entries.get_Item(at).getPersistId() < entry.getPersistId())
				{
					at++;
				}
				entries.insertItem(at, entry);
			}
			offset += 8 + record.getSize();
		}
		directory.getEntries().clear();
		for (int i = 0; i < entries.size(); i++)
		{
			directory.getEntries().addItem(entries.get_Item(i));
		}
	}

	/** The bytes write writes: 8 header bytes plus the body of each record. */
	public final int getSize()
	{
		int size = 0;
		for (int i = 0; i < records.size(); i++)
		{
			size += 8 + records.get_Item(i).getSize();
		}
		return size;
	}

	/** Writes the records one after another, each with its header. */
	public final void write(BinaryWriter writer)
	{
		for (int i = 0; i < records.size(); i++)
		{
			records.get_Item(i).write(writer);
		}
	}
}
