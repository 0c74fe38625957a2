package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 61441: the picture store of the drawing group: one {@link BlipStoreEntry} per
 * picture; the header instance is the number of entries.
 */
public class BlipStoreContainer extends RecordAtom
{
	private final List<Node2> entries = new List<Node2>();

	public BlipStoreContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(61441);
	}

	/** The child records in stream order; changes to the list are written. */
	public final List<Node2> getEntries()
	{
		return entries;
	}

	/** The number of entries the header gives (its instance), as read. */
	public final int getCount()
	{
		return getInstance();
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), entries);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			entries.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < entries.size(); i++)
		{
			size += 8 + entries.get_Item(i).getSize();
		}
		return size;
	}
}
