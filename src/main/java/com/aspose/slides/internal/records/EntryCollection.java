/*
 * Keeps the drawing's child records in stream order. readData fills the list from the body,
 * writeData writes each child in turn, and getSize adds them up so the header length can match the
 * body that is written.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 1036: the drawing of a page, holding its OfficeArt drawing container.
 */
public class EntryCollection extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public EntryCollection()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(1036);
	}

	public final List<Node2> getChildren()
	{
		return children;
	}

	public final int getCount()
	{
		return children.size();
	}

	public final Node2 get_Item(int index)
	{
		return children.get_Item(index);
	}

	/** The OfficeArt drawing container, or null. */
	public final com.aspose.slides.internal.ole2.OleRootEntry getRoot()
	{
		// Returns the first match in stream order, so any later drawing container in the list is
		// never returned.
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof com.aspose.slides.internal.ole2.OleRootEntry)
			{
				return (com.aspose.slides.internal.ole2.OleRootEntry)children.get_Item(i);
			}
		}
		return null;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// Passes the body length from this record's header, so the header must be known before the
		// children are read.
		RecordFactory.readChildren(reader, getHeader().getLength(), children);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < children.size(); i++)
		{
			children.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < children.size(); i++)
		{
			// Each child adds its 8-byte header plus its body; for example, children with bodies
			// of 8 and 20 bytes give 16 + 28 = 44.
			size += 8 + children.get_Item(i).getSize();
		}
		return size;
	}
}
