package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordFactory;
import com.aspose.slides.internal.ole2.RecordGroup;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordReader;
import com.aspose.slides.internal.ppt.MediaList;

/**
 * Record type 1010: the environment of the document: its fonts, the default text formatting, the
 * master text styles, the sounds and other document-wide records, in stream order. The master
 * text styles (type 4003) are records of this package's own kind; the other children are records
 * of the binary document.
 */
public class EnvironmentContainer extends RecordAtom
{
	private final List<Object> entries = new List<Object>();

	public EnvironmentContainer()
	{
		super((RecordGroup)null);
		getHeader().setVersion(15);
		getHeader().setType(1010);
	}

	/** The child records in stream order; changes to the list are written. */
	public final List<Object> getEntries()
	{
		return entries;
	}

	private <T> T find(Class<T> type)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			if (type.isInstance(entries.get_Item(i)))
			{
				return type.cast(entries.get_Item(i));
			}
		}
		return null;
	}

	private void replace(Class<?> type, Object value)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			if (type.isInstance(entries.get_Item(i)))
			{
				entries.set_Item(i, value);
				return;
			}
		}
		entries.addItem(value);
	}

	/** The fonts of the document, or null. */
	public final FontCollectionContainer getFontCollection()
	{
		return find(FontCollectionContainer.class);
	}

	/** Puts the fonts in place of the present ones, or adds them. */
	public final void setFontCollection(FontCollectionContainer value)
	{
		replace(FontCollectionContainer.class, value);
	}

	/** The sounds of the document, or null. */
	public final MediaList getMediaList()
	{
		return find(MediaList.class);
	}

	/** Puts the sounds in place of the present ones, or adds them. */
	public final void setMediaList(MediaList value)
	{
		replace(MediaList.class, value);
	}

	/** The master text styles, one per text type (the header instance). */
	public final List<TextMasterStyleAtom> getTextStyleLevels()
	{
		List<TextMasterStyleAtom> levels = new List<TextMasterStyleAtom>();
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i) instanceof TextMasterStyleAtom)
			{
				levels.addItem((TextMasterStyleAtom)entries.get_Item(i));
			}
		}
		return levels;
	}

	/** The default character formatting, or null. */
	public final com.aspose.slides.internal.ole2.TextStyleRecord getTextStyleRecord()
	{
		return find(com.aspose.slides.internal.ole2.TextStyleRecord.class);
	}

	/** The default special text information (languages, spelling), or null. */
	public final com.aspose.slides.internal.ole2.DefaultStylesContainer getDefaultStyles()
	{
		return find(com.aspose.slides.internal.ole2.DefaultStylesContainer.class);
	}

	/** The default paragraph formatting, or null. */
	public final com.aspose.slides.internal.ole2.TextRulerAtom getTextRuler()
	{
		return find(com.aspose.slides.internal.ole2.TextRulerAtom.class);
	}

	/** Reads the body of the master text style whose header was just read (type 4003). */
	public static TextMasterStyleAtom readTextStyle(BinaryReader reader, RecordReader header)
	{
		TextMasterStyleAtom style = new TextMasterStyleAtom();
		style.getHeader().setVersion(header.getVersion());
		style.getHeader().setInstance(header.getInstance());
		style.getHeader().setType(header.getType());
		style.getHeader().setLength(header.getLength());
		style.read(reader);
		return style;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		entries.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			long start = reader.getBaseStream().getPosition();
			RecordReader header = new RecordReader(reader);
			if (header.getType() == 4003)
			{
				entries.addItem(readTextStyle(reader, header));
			}
			else if (header.getType() == 2005)
			{
				FontCollectionContainer fonts = new FontCollectionContainer();
				fonts.readRecord(reader, header);
				entries.addItem(fonts);
			}
			else if (header.getType() == 2020)
			{
				MediaList sounds = new MediaList();
				sounds.readRecord(reader, header);
				entries.addItem(sounds);
			}
			else
			{
				reader.getBaseStream().setPosition(start);
				entries.addItem(RecordFactory.createRecord(reader));
			}
			reader.getBaseStream().setPosition(start + 8 + (header.getLength() & 0xffFFffFFL));
		}
		reader.getBaseStream().setPosition(end);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			Object entry = entries.get_Item(i);
			if (entry instanceof Node2)
			{
				Node2 own = (Node2)entry;
				own.getHeader().setLength(own.getDataSize());
				own.getHeader().write(writer);
				own.write(writer);
			}
			else
			{
				((com.aspose.slides.internal.ole2.Node2)entry).write(writer);
			}
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < entries.size(); i++)
		{
			Object entry = entries.get_Item(i);
			size += 8 + (entry instanceof Node2 ? ((Node2)entry).getDataSize()
					: ((com.aspose.slides.internal.ole2.Node2)entry).getSize());
		}
		return size;
	}
}
