package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A container of one slide-like page (slide, main master, notes page, handout): its atoms, drawing,
 * color schemes and header and footer settings as child records, kept in stream order.
 */
public abstract class SlideContainer extends RecordAtom implements PersistableRecord
{
	private final List<Node2> children = new List<Node2>();
	private long persistId;

	protected SlideContainer(int recordType)
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(recordType);
	}

	/** The child records in stream order. */
	public final List<Node2> getChildren()
	{
		return children;
	}

	/** The header and footer settings of the page, or null. */
	public final HeadersFootersContainer getHeadersFooters()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof HeadersFootersContainer)
			{
				return (HeadersFootersContainer)children.get_Item(i);
			}
		}
		return null;
	}

	public final long getPersistId()
	{
		return persistId;
	}

	public final void setPersistId(long value)
	{
		persistId = value;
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
