package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4082: an interactive info container, holding the action record and, for a macro or
 * a program, the text atom of its name. The instance is 0 for a mouse click and 1 for a mouse
 * over.
 */
public class ActionEntry extends TextRunRecord
{
	private final List<Node2> items = new List<Node2>();

	public ActionEntry(RecordGroup parent)
	{
		super(parent);
		getHeader().setVersion(15);
		getHeader().setType(4082);
	}

	/** The child records in stream order. */
	public final List<Node2> getItems()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof ActionRecord)
			{
				((ActionRecord)items.get_Item(i)).setEntry(this);
			}
		}
		return items;
	}

	/** Same as getItems. */
	public final List<Node2> getChildren()
	{
		return getItems();
	}

	public final void setDirection(short value)
	{
		getHeader().setInstance(value);
	}

	public final int getDirection()
	{
		return getHeader().getInstance();
	}

	/** The action record, or null. */
	public final ActionRecord getAction()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof ActionRecord)
			{
				ActionRecord action = (ActionRecord)items.get_Item(i);
				action.setEntry(this);
				return action;
			}
		}
		return null;
	}

	/** Same as getAction. */
	public final ActionRecord getHyperlink()
	{
		return getAction();
	}

	/** The name text atom of a macro or program, or null. */
	public final CStringAtom getText()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof CStringAtom)
			{
				return (CStringAtom)items.get_Item(i);
			}
		}
		return null;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), items);
		getItems();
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
