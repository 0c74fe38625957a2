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
	private boolean enabled = true;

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

	/**
	 * True for a container made in code (or marked so), false for one read from a stream: only an
	 * enabled container creates its missing atoms on request.
	 */
	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	/** The first child of the given class, or null. */
	protected final <T> T findChild(Class<T> type)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (type.isInstance(children.get_Item(i)))
			{
				return type.cast(children.get_Item(i));
			}
		}
		return null;
	}

	/** The color scheme of the page (type 2032, instance 1), or null. */
	public final ColorMapRecord getOffsetsAtom()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof ColorMapRecord && children.get_Item(i).getInstance() == 1)
			{
				return (ColorMapRecord)children.get_Item(i);
			}
		}
		return null;
	}

	/** The first child of the given record type, or null. */
	public final Node2 getProperty(int recordType)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i).getRecordType() == recordType)
			{
				return children.get_Item(i);
			}
		}
		return null;
	}

	/** Puts record in place of the first child of its class, or adds it when there is none. */
	public final void setValue(Node2 record)
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i).getClass() == record.getClass())
			{
				children.set_Item(i, record);
				return;
			}
		}
		children.addItem(record);
	}

	/** Adds a child record after the present ones. */
	public final void addAtom(Node2 record)
	{
		children.addItem(record);
	}

	/** Same as addAtom. */
	public final void addRecord(Node2 record)
	{
		children.addItem(record);
	}

	/** The color mapping atom (the clrMap XML of the page), or null. */
	public final ContentHolder getColorMapAtom()
	{
		return findChild(ContentHolder.class);
	}

	/** The programmable tags of the page (type 5000), or null. */
	public final TagList getProgTags()
	{
		return findChild(TagList.class);
	}

	/** The theme package of the page, or null. */
	public final com.aspose.slides.internal.records.PartData getPartData()
	{
		return findChild(com.aspose.slides.internal.records.PartData.class);
	}

	/** The drawing of the page, or null. */
	public final com.aspose.slides.internal.records.EntryCollection getEntries()
	{
		return findChild(com.aspose.slides.internal.records.EntryCollection.class);
	}

	/** Same as getEntries. */
	public final com.aspose.slides.internal.records.EntryCollection getDrawing()
	{
		return getEntries();
	}

	/** Puts the drawing in place of the present one, or adds it. */
	public final void setEntries(com.aspose.slides.internal.records.EntryCollection value)
	{
		setValue(value);
	}

	/**
	 * The binary animation extension of the slide: the records of the data of its "___PPT10" tag
	 * (programmable tags of the slide); the timing info is null when the slide has none.
	 */
	public final com.aspose.slides.internal.binary.OleSlideInfo getSlideInfoAtom()
	{
		com.aspose.slides.internal.binary.OleSlideInfo info = new com.aspose.slides.internal.binary.OleSlideInfo();
		List<Node2> children = getChildren();
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof TagList)
			{
				com.aspose.slides.internal.records.TagDataRecord data = ((TagList)children.get_Item(i)).getCommentAuthorList();
				if (data != null)
				{
					com.aspose.slides.internal.binary.OleBuildContext context = new com.aspose.slides.internal.binary.OleBuildContext();
					for (int j = 0; j < data.getItems().size(); j++)
					{
						context.getItems().addItem(data.getItems().get_Item(j));
					}
					// The same data read as the records of the timing tree (type 5003 as MainSequenceNode).
					com.aspose.slides.internal.io2.MemoryStream bytes = new com.aspose.slides.internal.io2.MemoryStream();
					data.write(new BinaryWriter(bytes));
					BinaryReader reader = new BinaryReader(new com.aspose.slides.internal.io2.MemoryStream(bytes.toArray()));
					RecordReader header = new RecordReader(reader);
					Node2 timing = RecordNode.create(header, reader);
					timing.readRecord(reader, header);
					context.getItems().addItem(timing);
					info.setTimingInfo(context);
				}
			}
		}
		return info;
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
		enabled = false;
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
