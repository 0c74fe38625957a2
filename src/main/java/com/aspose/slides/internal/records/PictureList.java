package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 2040: the pictures of the newer format kept with the document (picture bullets),
 * one {@link PictureEntry} each.
 */
public class PictureList extends RecordAtom
{
	private final List<Node2> entries = new List<Node2>();

	public PictureList()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(2040);
	}

	/** The child records in stream order; changes to the list are written. */
	public final List<Node2> getEntries()
	{
		return entries;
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
