/*
 * Collects the text-run records of one directory entry into record groups and writes and sizes
 * them as a sequence. The entry's header type picks one of two layouts: in the legacy layout a new
 * group starts whenever the current one is closed, while the other layout only ever creates one
 * group. readChildren parses records and feeds each through addRecord, which checks the type,
 * places text runs into the current group and numbers indexed records after the last
 * SlidePersistAtom. Lookup methods then walk the groups by their persist atoms.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.StringHelper;

public class TextContainer
{
	private int version;
	private boolean legacyFormat;
	
	private void setContext(OleDirectoryEntry value)
	{
		context = value;
		// Type 4080 selects version 0 with the legacy grouping; every other type selects version
		// 1.
		switch (context.getHeader().getType())
		{
			case 4080:
			version = 0;
			legacyFormat = true;
			return;
			default:
			version = 1;
			legacyFormat = false;
			return;
		}
	}
	private OleDirectoryEntry context;
	private List<RecordGroup> children;
	
	/** 
	 Currently opened record group.
	*/
	private RecordGroup currentChild = null;
	
	TextContainer(OleDirectoryEntry context)
	{
		setContext(context);
		children = new List<RecordGroup>();
	}
	
	TextContainer(OleDirectoryEntry context, List<RecordGroup> children)
	{
		setContext(context);
		if (children != null)
		{
			this.children = children;
		}
		else
		{
			this.children = new List<RecordGroup>();
		}
	}
	
	/** 
	 Currently opened record group.
	*/
	public final RecordGroup /*get*/getCurrentChild()
	{
		return currentChild;
	}
	
	final OleDirectoryEntry /*get*/getContext()
	{
		return context;
	}
	
	public final RecordGroup getOrCreateChild()
	{
		if (legacyFormat)
		{
			if (currentChild == null || currentChild.isClosed())
			{
				currentChild = RecordFactory.createGroup(this);
				children.addItem(currentChild);
			}
		}
		else
		{
		// In the non-legacy layout a group is created only when the list is empty, so later calls
		// return the existing currentChild.
		if (children.size() == 0)
		{
			currentChild = RecordFactory.createGroup(this);
			children.addItem(currentChild);
		}
		}
		return currentChild;
	}
	
	public final void addRecord(Node2 record)
	{
		// checkRecordType throws before anything is stored, so a rejected record never reaches a
		// group.
		checkRecordType(record.getHeader().getType());
		// Records that are not TextRunRecord pass the type check but are otherwise not stored.
		if (TypeCasts.isInstance2(record, TextRunRecord.class))
		{
		// A record the current group does not accept closes it and moves on to a group from getOrCreateChild.
		if (currentChild == null || !currentChild.accepts(record.getHeader().getType()))
		{
			if (currentChild != null)
			{
				currentChild.setClosed(true);
			}
			getOrCreateChild();
		}
			currentChild.addTextRun((TextRunRecord)record);
			trackRecord(record);
		}
	}
	
	private SlidePersistAtom textAtom;
	private short textCount = 0;
	
	private void trackRecord(Node2 record)
	{
		if (record instanceof SlidePersistAtom)
		{
			textCount = 0;
		textAtom = (SlidePersistAtom)record;
		}
		if (record instanceof IndexedRecord)
		{
		// Instances count up from the last SlidePersistAtom, e.g. an atom followed by three
		// indexed records gives them 0, 1 and 2.
		record.getHeader().setInstance(textCount++);
		}
	}
	public final SlidePersistAtom /*get*/getTextAtom()
	{
		return textAtom;
	}
	
	private void checkRecordType(int recordType)
	{
		
		// Version 0 rejects type 3998 and version 1 rejects type 1011; all other types pass.
		switch (version)
		{
			case 0:
				switch (recordType)
				{
					case 3998:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.format("SlideListWithText can't contain {0} ({1})", EnumBase.getName(TypeCasts.getTypeInfo(RecordType.class), recordType), recordType));
					default:
					break;
				}
			break;
			case 1:
				switch (recordType)
				{
					case 1011:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.format("ClientTextBox can't contain {0} ({1})", EnumBase.getName(TypeCasts.getTypeInfo(RecordType.class), recordType), recordType));
					default:
					break;
				}
			break;
		}
	}
	
	final void readChildren(BinaryReader reader, int length)
	{
		int num = 0;
		
		if (legacyFormat)
		{
			// The legacy layout rebuilds the groups from the stream, so earlier groups are
			// discarded.
			children.clear();
			currentChild = null;
		}
		else
		{
		currentChild.setClosed(true);
		}
		Node2 record;
		// Each record takes 8 header bytes plus its body, e.g. with length 20 a record of body 12
		// makes num 20 and the loop stops.
		while (num + 4 < length)
		{
			RecordReader recordReader = new RecordReader(reader);
			record = RecordFactory.createRecord(recordReader, null, context, reader);
			// addRecord runs before readRecord, so placement and instance numbering use the header
			// that RecordReader already parsed.
			addRecord(record);
			record.readRecord(reader, recordReader);
			num += 8 + record.getHeader().getLength();
		}
	}
	
	final void writeChildren(BinaryWriter writer)
	{
		for (int i = 0; i < children.size(); i++)
		{
			children.get_Item(i).writeTo(writer);
		}
	}
	
	public final int /*get*/getDataSize()
	{
		int result = 0;
		for (int i = 0; i < children.size(); i++)
		{
			result += children.get_Item(i).getSize();
		}
		return result;
	}
	
	public final List<SlidePersistAtom> getTextAtoms()
	{
		List<SlidePersistAtom> result = new List<SlidePersistAtom>();
		for (int i = 0; i < children.size(); i++)
		{
			RecordGroup group = children.get_Item(i);
			if (group.hasSlidePersist())
			{
				result.addItem(group.getSlidePersistAtom());
			}
		}
		if (result.size() > 0)
		{
			return result;
		}
		// Returns null rather than an empty list when no group has a persist atom.
		return null;
	}
	
	public final List<RecordGroup> findGroupByType(long slideID)
	{
		for (int i = 0; i < children.size(); i++)
		{
			RecordGroup group = children.get_Item(i);
			if (group.hasSlidePersist())
			{
				SlidePersistAtom atom = group.getSlidePersistAtom();
				if (atom.getSlideId() == slideID)
				{
					List<RecordGroup> result = new List<RecordGroup>();
					result.addItem(group);
					// The matching group is followed by slideCount-1 more groups, cut off at the
					// list end, e.g. a count of 3 at index 4 of 6 groups returns only groups 4 and
					// 5.
					int slideCount = atom.getSlideCount();
					if (slideCount > 1)
					{
						for (int s = 1; s < slideCount; s++)
						{
							if (i + s < children.size())
							{
								result.addItem(children.get_Item(i + s));
							}
						}
					}
					return result;
				}
			}
		}
		return null;
	}
}
