package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * The document container (type 1000): the document atom, the slide lists and the other records
 * of the whole presentation, read through the persist directory.
 */
public class ResultCollection extends RecordAtom implements PersistableRecord
{
	private final List<Node2> items = new List<Node2>();
	private long persistId;

	public ResultCollection()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(1000);
	}

	/** The child records in stream order. */
	public final List<Node2> getItems()
	{
		return items;
	}

	/**
	 * The record groups of the slide lists that start with the persist atom of slideId (see
	 * {@link TextContainer#findGroupByType}); null when no slide list holds it.
	 */
	public final List<RecordGroup> getGroups(long slideId)
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof SlideHeaderAtom)
			{
				List<RecordGroup> groups = ((SlideHeaderAtom)items.get_Item(i)).getAtomGroup().findGroupByType(slideId);
				if (groups != null)
				{
					return groups;
				}
			}
		}
		return null;
	}

	/** The environment of the document (type 1010), or null. */
	public final com.aspose.slides.internal.records.EnvironmentContainer getEnvironment()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof com.aspose.slides.internal.records.EnvironmentContainer)
			{
				return (com.aspose.slides.internal.records.EnvironmentContainer)items.get_Item(i);
			}
		}
		return null;
	}

	/** The external object list of the document (type 1033): hyperlinks, OLE objects, media; or null. */
	public final ExternalObjectList getExternalObjectList()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof ExternalObjectList)
			{
				return (ExternalObjectList)items.get_Item(i);
			}
		}
		return null;
	}

	/** The custom table styles package of the document (type 1064), or null. */
	public final PackagedPartsAtom getPackagedParts()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof PackagedPartsAtom)
			{
				return (PackagedPartsAtom)items.get_Item(i);
			}
		}
		return null;
	}

	/** The document information list (type 2000): view settings, VBA project, tags; or null. */
	public final com.aspose.slides.internal.records.DocInfoListContainer getViewContainer()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof com.aspose.slides.internal.records.DocInfoListContainer)
			{
				return (com.aspose.slides.internal.records.DocInfoListContainer)items.get_Item(i);
			}
		}
		return null;
	}

	/** The document information list; a new one is added when missing. */
	public final com.aspose.slides.internal.records.DocInfoListContainer getDocInfoList()
	{
		com.aspose.slides.internal.records.DocInfoListContainer list = getViewContainer();
		if (list == null)
		{
			list = new com.aspose.slides.internal.records.DocInfoListContainer();
			setDocInfoList(list);
		}
		return list;
	}

	/**
	 * Puts value in place of the present document information list, or adds it after the master
	 * list (else after the drawing group, else at the end).
	 */
	public final void setDocInfoList(com.aspose.slides.internal.records.DocInfoListContainer value)
	{
		int after = -1;
		for (int i = 0; i < items.size(); i++)
		{
			Node2 item = items.get_Item(i);
			if (item instanceof com.aspose.slides.internal.records.DocInfoListContainer)
			{
				items.set_Item(i, value);
				return;
			}
			if (item instanceof DrawingData || item.getRecordType() == 4080 && item.getInstance() == 1)
			{
				after = i;
			}
		}
		items.insertItem(after < 0 ? items.size() : after + 1, value);
	}

	/** The environment of the document; a new one is put after the document atom when missing. */
	public final com.aspose.slides.internal.records.EnvironmentContainer getMasterContainer()
	{
		com.aspose.slides.internal.records.EnvironmentContainer environment = getEnvironment();
		if (environment == null)
		{
			environment = new com.aspose.slides.internal.records.EnvironmentContainer();
			items.insertItem(items.indexOf(getDocumentAtom()) + 1, environment);
		}
		return environment;
	}

	/** The drawing group of the document; a new one is put after the environment when missing. */
	public final DrawingData getDrawingGroup()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof DrawingData)
			{
				return (DrawingData)items.get_Item(i);
			}
		}
		DrawingData drawing = new DrawingData();
		items.insertItem(items.indexOf(getMasterContainer()) + 1, drawing);
		return drawing;
	}

	/** The document atom (type 1001), or null. */
	public final DocumentAtom getDocumentAtom()
	{
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get_Item(i) instanceof DocumentAtom)
			{
				return (DocumentAtom)items.get_Item(i);
			}
		}
		return null;
	}

	/** Same as getDocumentAtom: the atom holds the persist ids of the notes and handout masters. */
	public final DocumentAtom getIdList()
	{
		return getDocumentAtom();
	}

	/** The slide list of the slides (instance 0), or null. */
	public final SlideHeaderAtom getSlideList()
	{
		return (SlideHeaderAtom)findChild(4080, 0);
	}

	/** The slide list of the main masters (instance 1), or null. */
	public final SlideHeaderAtom getMasterList()
	{
		return (SlideHeaderAtom)findChild(4080, 1);
	}

	/** The slide list of the notes pages (instance 2), or null. */
	public final SlideHeaderAtom getNotesList()
	{
		return (SlideHeaderAtom)findChild(4080, 2);
	}

	/** The header and footer settings of the slides (instance 3), or null. */
	public final HeadersFootersContainer getSlideHeadersFooters()
	{
		return (HeadersFootersContainer)findChild(4057, 3);
	}

	/** The header and footer settings of the notes pages (instance 4), or null. */
	public final HeadersFootersContainer getNotesHeadersFooters()
	{
		return (HeadersFootersContainer)findChild(4057, 4);
	}

	private Node2 findChild(int recordType, int instance)
	{
		for (int i = 0; i < items.size(); i++)
		{
			Node2 item = items.get_Item(i);
			if (item.getRecordType() == recordType && item.getInstance() == instance)
			{
				return item;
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
		items.clear();
		long start = reader.getBaseStream().getPosition();
		long end = start + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			items.addItem(RecordFactory.readChild(reader, null, null));
		}
		reader.getBaseStream().setPosition(end);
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
