package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 5003: the data of a binary programmable tag, as child records (for a slide's
 * "___PPT10" tag: its comments and its timing).
 */
public class TagDataRecord extends RecordAtom
{
	private final List<Node2> items = new List<Node2>();

	public TagDataRecord()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(5003);
	}

	public final List<Node2> getItems()
	{
		return items;
	}

	/** The comment authors (type 12004) among the data, in stream order. */
	public final List<com.aspose.slides.internal.ole2.CommentAuthorRecord> getAuthors()
	{
		List<com.aspose.slides.internal.ole2.CommentAuthorRecord> authors = new List<com.aspose.slides.internal.ole2.CommentAuthorRecord>();
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof com.aspose.slides.internal.ole2.CommentAuthorRecord)
			{
				authors.addItem((com.aspose.slides.internal.ole2.CommentAuthorRecord)items.get_Item(i));
			}
		}
		return authors;
	}

	/** The modify password (the first string atom among the data), or null. */
	public final com.aspose.slides.internal.ole2.CStringAtom getPassword()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof com.aspose.slides.internal.ole2.CStringAtom)
			{
				return (com.aspose.slides.internal.ole2.CStringAtom)items.get_Item(i);
			}
		}
		return null;
	}

	/** The pictures of the newer format (type 2040), or null. */
	public final PictureList getShowInfo()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof PictureList)
			{
				return (PictureList)items.get_Item(i);
			}
		}
		return null;
	}

	/** The pictures of the newer format (type 2040); created when missing. */
	public final PictureList getImageList()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof PictureList)
			{
				return (PictureList)items.get_Item(i);
			}
		}
		PictureList list = new PictureList();
		items.addItem(list);
		return list;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), items);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < items.size(); i++)
		{
			items.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < items.size(); i++)
		{
			size += 8 + items.get_Item(i).getSize();
		}
		return size;
	}
}
