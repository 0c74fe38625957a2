package com.aspose.slides.internal.ppt;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.AbstractIntRecord;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * The sounds of the document (record type 2020): the id seed atom (type 2021), which holds the
 * last id given, then one {@link MediaEntry} per sound.
 */
public class MediaList extends RecordAtom
{
	private final AbstractIntRecord counter = new AbstractIntRecord(null)
	{
		{
			getHeader().setType(2021);
		}
	};
	private final List<MediaEntry> items = new List<MediaEntry>();

	public MediaList()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(2020);
	}

	/** The id seed: the last id given to a sound. */
	public final AbstractIntRecord getCounter()
	{
		return counter;
	}

	public final List<MediaEntry> getItems()
	{
		return items;
	}

	/** The sounds by their id; a later sound with the same id replaces an earlier one. */
	public final java.util.Map<Integer, MediaEntry> getMediaEntries()
	{
		java.util.Map<Integer, MediaEntry> entries = new java.util.HashMap<Integer, MediaEntry>();
		for (int i = 0; i < items.size(); i++)
		{
			entries.put(items.get_Item(i).getId(), items.get_Item(i));
		}
		return entries;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		items.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			long start = reader.getBaseStream().getPosition();
			Node2.Header header = new Node2.Header();
			header.read(reader);
			reader.getBaseStream().setPosition(start);
			if (header.getType() == 2021)
			{
				counter.read(reader);
			}
			else if (header.getType() == 2022)
			{
				MediaEntry entry = new MediaEntry();
				entry.read(reader);
				items.addItem(entry);
			}
			else
			{
				RecordFactory.createRecord(reader);
			}
			reader.getBaseStream().setPosition(start + 8 + (header.getLength() & 0xffFFffFFL));
		}
		reader.getBaseStream().setPosition(end);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		counter.write(writer);
		for (int i = 0; i < items.size(); i++)
		{
			items.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 8 + counter.getSize();
		for (int i = 0; i < items.size(); i++)
		{
			size += 8 + items.get_Item(i).getSize();
		}
		return size;
	}
}
