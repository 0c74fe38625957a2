package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1033: the external object list of the document: the id seed atom, then the external
 * objects (hyperlinks, OLE objects, media), each with its own id.
 */
public class ExternalObjectList extends RecordAtom
{
	private final List<Node2> children = new List<Node2>();

	public ExternalObjectList()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(1033);
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	/** Same list as getChildren: a hyperlink added here is written with the list. */
	public final List<Node2> getSets()
	{
		return children;
	}

	/** The id seed atom; created as the first child (seed 1) when missing. */
	public final ActionIdCounter getIdCounter()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof ActionIdCounter)
			{
				return (ActionIdCounter)children.get_Item(i);
			}
		}
		ActionIdCounter counter = new ActionIdCounter();
		counter.setCurrent(1);
		children.insertItem(0, counter);
		return counter;
	}

	/** Same list as getChildren: an external object added here is written with the list. */
	public final List<Node2> getItems()
	{
		return children;
	}

	/** Same as getIdCounter. */
	public final ActionIdCounter getCounter()
	{
		return getIdCounter();
	}

	/** Same as getIdCounter. */
	public final ActionIdCounter getRecord()
	{
		return getIdCounter();
	}

	/** The hyperlink whose id atom holds itemId, or null. */
	public final ExHyperlinkContainer findSet(long itemId)
	{
		for (int i = 0; i < children.size(); i++)
		{
			ExHyperlinkContainer link = children.get_Item(i) instanceof ExHyperlinkContainer
					? (ExHyperlinkContainer)children.get_Item(i) : null;
			if (link != null && link.getItem() != null && link.getItem().getItemId() == itemId)
			{
				return link;
			}
		}
		return null;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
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
			size += 8 + children.get_Item(i).getSize();
		}
		return size;
	}
}
