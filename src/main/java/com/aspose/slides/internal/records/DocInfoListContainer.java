package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * Record type 2000: the document information list: the VBA project ({@link VbaInfoContainer}),
 * the settings of the slide and notes views ({@link SlideViewInfoContainer}, instances 0 and 1) and
 * of the normal view ({@link NormalViewSetInfoContainer}), the document's programmable tags and
 * other view records.
 */
public class DocInfoListContainer extends RecordAtom
{
	private final List<Node2> entries = new List<Node2>();

	public DocInfoListContainer()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(2000);
	}

	/** The child records in stream order; changes to the list are written. */
	public final List<Node2> getEntries()
	{
		return entries;
	}

	/** The settings of the normal view, or null. */
	public final NormalViewSetInfoContainer getNormalView()
	{
		return find(NormalViewSetInfoContainer.class, -1);
	}

	/** The settings of the slide view (instance 0), or null. */
	public final SlideViewInfoContainer getSlideView()
	{
		return find(SlideViewInfoContainer.class, 0);
	}

	/** The settings of the notes view (instance 1), or null. */
	public final SlideViewInfoContainer getNotesView()
	{
		return find(SlideViewInfoContainer.class, 1);
	}

	/** The programmable tags of the document; created when missing. */
	public final com.aspose.slides.internal.ole2.TagList getProgTags()
	{
		com.aspose.slides.internal.ole2.TagList tags = find(com.aspose.slides.internal.ole2.TagList.class, -1);
		if (tags == null)
		{
			tags = new com.aspose.slides.internal.ole2.TagList();
			entries.addItem(tags);
		}
		return tags;
	}

	/** The programmable tags of the document, or null when it has none. */
	public final com.aspose.slides.internal.ole2.TagList getExtendedInfo()
	{
		return find(com.aspose.slides.internal.ole2.TagList.class, -1);
	}

	/** The VBA project of the document, or null when it has none. */
	public final VbaInfoContainer getVbaInfo()
	{
		return find(VbaInfoContainer.class, -1);
	}

	/** The VBA project of the document; created first when missing. */
	public final VbaInfoContainer getVbaHolder()
	{
		VbaInfoContainer vba = find(VbaInfoContainer.class, -1);
		if (vba == null)
		{
			vba = new VbaInfoContainer();
			entries.insertItem(0, vba);
		}
		return vba;
	}

	/** Adds the view settings of a new document: the slide view, the notes view and the normal view. */
	public final void setDefaults()
	{
		if (getSlideView() == null)
		{
			entries.addItem(new SlideViewInfoContainer(0));
		}
		if (getNotesView() == null)
		{
			entries.addItem(new SlideViewInfoContainer(1));
		}
		if (getNormalView() == null)
		{
			entries.addItem(new NormalViewSetInfoContainer());
		}
	}

	private <T> T find(Class<T> type, int instance)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			Node2 entry = entries.get_Item(i);
			if (type.isInstance(entry) && (instance < 0 || entry.getInstance() == instance))
			{
				return type.cast(entry);
			}
		}
		return null;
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
