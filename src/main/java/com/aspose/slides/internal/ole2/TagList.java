package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 5000: the programmable tags of a shape, slide or document: string tags
 * ({@link TagEntry}) and binary tags.
 */
public class TagList extends RecordAtom
{
	private final List<Node2> entries = new List<Node2>();

	public TagList()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(5000);
	}

	public final List<Node2> getEntries()
	{
		return entries;
	}

	/** The string tags, in stream order. */
	public final List<TagEntry> getTags()
	{
		List<TagEntry> tags = new List<TagEntry>();
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i) instanceof TagEntry)
			{
				tags.addItem((TagEntry)entries.get_Item(i));
			}
		}
		return tags;
	}

	/** Same list as getEntries, for adding tags. */
	public final List<Node2> getTagItems()
	{
		return entries;
	}

	/** Same list as getEntries. */
	public final List<Node2> getItems()
	{
		return entries;
	}

	/** The data of the binary tag "___PPT9"; the tag is created when missing. */
	public final com.aspose.slides.internal.records.TagDataRecord getExtensionData()
	{
		return getBinaryTag("___PPT9");
	}

	/** The data of the binary tag "___PPT9" (the picture bullet list and other data), or null. */
	public final com.aspose.slides.internal.records.TagDataRecord getSlideShowContainer()
	{
		com.aspose.slides.internal.records.ProgTagContainer tag = findBinaryTag("___PPT9");
		return tag == null ? null : tag.getData();
	}

	/** The data of the binary tag "___PPT10"; the tag is created when missing. */
	public final com.aspose.slides.internal.records.TagDataRecord getBinaryTags()
	{
		return getBinaryTag("___PPT10");
	}

	/** The data of the binary tag "___PPT10" (comment authors and other data), or null. */
	public final com.aspose.slides.internal.records.TagDataRecord getCommentAuthorList()
	{
		com.aspose.slides.internal.records.ProgTagContainer tag = findBinaryTag("___PPT10");
		return tag == null ? null : tag.getData();
	}

	private com.aspose.slides.internal.records.ProgTagContainer findBinaryTag(String name)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i) instanceof com.aspose.slides.internal.records.ProgTagContainer
					&& name.equals(((com.aspose.slides.internal.records.ProgTagContainer)entries.get_Item(i)).getName()))
			{
				return (com.aspose.slides.internal.records.ProgTagContainer)entries.get_Item(i);
			}
		}
		return null;
	}

	/** The data of the binary tag named name, or null when the list has no such tag. */
	public final com.aspose.slides.internal.records.TagDataRecord findBinaryTagData(String name)
	{
		com.aspose.slides.internal.records.ProgTagContainer tag = findBinaryTag(name);
		return tag == null ? null : tag.getData();
	}

	/** The data of the binary tag named name; the tag and its data are created when missing. */
	public final com.aspose.slides.internal.records.TagDataRecord getBinaryTag(String name)
	{
		com.aspose.slides.internal.records.ProgTagContainer tag = findBinaryTag(name);
		if (tag == null)
		{
			tag = new com.aspose.slides.internal.records.ProgTagContainer();
			tag.getItems().addItem(new CStringAtom(name, (short)0));
			entries.addItem(tag);
		}
		com.aspose.slides.internal.records.TagDataRecord data = tag.getData();
		if (data == null)
		{
			data = new com.aspose.slides.internal.records.TagDataRecord();
			tag.getItems().addItem(data);
		}
		return data;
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
