package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 5001: one string tag: its name (text instance 0) and its value (text instance 1).
 */
public class TagEntry extends RecordAtom
{
	private final List<Node2> values = new List<Node2>();

	public TagEntry()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(5001);
	}

	public final List<Node2> getValues()
	{
		return values;
	}

	/** The name text of the tag, or null. */
	public final CStringAtom getName()
	{
		return findText(0);
	}

	/** The value text of the tag, or null. */
	public final CStringAtom getValue()
	{
		return findText(1);
	}

	private CStringAtom findText(int instance)
	{
		for (int i = 0; i < values.size(); i++)
		{
			Node2 child = values.get_Item(i);
			if (child instanceof CStringAtom && child.getInstance() == instance)
			{
				return (CStringAtom)child;
			}
		}
		return null;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), values);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < values.size(); i++)
		{
			values.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < values.size(); i++)
		{
			size += 8 + values.get_Item(i).getSize();
		}
		return size;
	}
}
