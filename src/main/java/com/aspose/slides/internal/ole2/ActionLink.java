package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4068: the screen tip of a hyperlink: the hyperlink id atom, the tip text (instance 0)
 * and a flags atom.
 */
public class ActionLink extends RecordAtom
{
	private final List<Node2> records = new List<Node2>();

	public ActionLink()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(4068);
	}

	/** The child records in stream order. */
	public final List<Node2> getRecords()
	{
		return records;
	}

	/** The hyperlink id atom, or null. */
	public final ActionItem getItem()
	{
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i) instanceof ActionItem)
			{
				return (ActionItem)records.get_Item(i);
			}
		}
		return null;
	}

	/** The screen tip text, or null. */
	public final CStringAtom getTextValue()
	{
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i) instanceof CStringAtom)
			{
				return (CStringAtom)records.get_Item(i);
			}
		}
		return null;
	}

	/** Puts the text in place of the present tip text, or adds it when there is none. */
	public final void setText(CStringAtom value)
	{
		CStringAtom old = getTextValue();
		if (old != null)
		{
			records.set_Item(records.indexOf(old), value);
		}
		else
		{
			records.addItem(value);
		}
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), records);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < records.size(); i++)
		{
			records.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < records.size(); i++)
		{
			size += 8 + records.get_Item(i).getSize();
		}
		return size;
	}
}
