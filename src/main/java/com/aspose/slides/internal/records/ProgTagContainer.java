/*
 * Holds a programmable tag as child records read from the stream, bounded by the header's length.
 * getName and getData scan the children in order and return the first string atom's text or the
 * first TagDataRecord, or null if there is none; neither adds a child. writeData and getSize walk
 * the same list, so the size follows the children currently held.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 5002: a binary programmable tag: its name (text instance 0, such as "___PPT10")
 * and its data ({@link TagDataRecord}).
 */
public class ProgTagContainer extends RecordAtom
{
	private final List<Node2> items = new List<Node2>();

	public ProgTagContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(5002);
	}

	public final List<Node2> getItems()
	{
		return items;
	}

	/** The name of the tag, or null. */
	public final String getName()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof com.aspose.slides.internal.ole2.CStringAtom)
			{
				return ((com.aspose.slides.internal.ole2.CStringAtom)items.get_Item(i)).getText();
			}
		}
		return null;
	}

	/** The data of the tag, or null. */
	public final TagDataRecord getData()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof TagDataRecord)
			{
				return (TagDataRecord)items.get_Item(i);
			}
		}
		return null;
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
			// Each child adds 8 bytes of record header plus its body. Example: a 16-byte name and
			// 40 bytes of data give 72.
			size += 8 + items.get_Item(i).getSize();
		}
		return size;
	}
}
