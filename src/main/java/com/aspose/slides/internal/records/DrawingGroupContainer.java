package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 61440: the drawing group of the document: the shape id bookkeeping
 * ({@link DrawingGroupAtom}), the pictures, the default shape properties and other records.
 */
public class DrawingGroupContainer extends RecordAtom
{
	private final List<Node2> entries = new List<Node2>();

	public DrawingGroupContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(61440);
	}

	/** The child records in stream order; changes to the list are written. */
	public final List<Node2> getEntries()
	{
		return entries;
	}

	/** The shape id bookkeeping; created as the first child when missing. */
	public final DrawingGroupAtom getDrawingGroup()
	{
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i) instanceof DrawingGroupAtom)
			{
				return (DrawingGroupAtom)entries.get_Item(i);
			}
		}
		DrawingGroupAtom atom = new DrawingGroupAtom();
		entries.insertItem(0, atom);
		return atom;
	}

	/** The picture store; created after the shape id bookkeeping when missing. */
	public final BlipStoreContainer getBlipStore()
	{
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i) instanceof BlipStoreContainer)
			{
				return (BlipStoreContainer)entries.get_Item(i);
			}
		}
		BlipStoreContainer store = new BlipStoreContainer();
		entries.insertItem(entries.indexOf(getDrawingGroup()) + 1, store);
		return store;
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
