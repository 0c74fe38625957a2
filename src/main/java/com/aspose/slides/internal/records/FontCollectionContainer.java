package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.FontEmbedAtom;
import com.aspose.slides.internal.ole2.FontEntityAtom;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordReader;

/**
 * Record type 2005 (version 0xF), the fonts of the document: font entity atoms (4023), each
 * followed by the embedded data (4024) of its styles when the font is embedded. Other child
 * records are kept as read.
 */
public class FontCollectionContainer extends Node2
{
	private final List<Node2> entries = new List<Node2>();

	public FontCollectionContainer()
	{
		getHeader().setVersion(0xF);
		getHeader().setType(2005);
	}

	/** The child records in stream order; changes to the list are written. */
	public final List<Node2> getEntries()
	{
		return entries;
	}

	/** The number of font entity atoms among the entries. */
	public final int getEntityCount()
	{
		int count = 0;
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i) instanceof FontEntityAtom)
			{
				count++;
			}
		}
		return count;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		entries.clear();
		long length = getHeader().getLength() & 0xffFFffFFL;
		long read = 0;
		while (read + 8 <= length)
		{
			RecordReader child = new RecordReader(reader);
			long end = child.getOffset() + 8 + (child.getLength() & 0xffFFffFFL);
			if (child.getType() == 4023)
			{
				FontEntityAtom entity = new FontEntityAtom();
				entity.read(reader, child);
				entries.addItem(entity);
			}
			else if (child.getType() == 4024)
			{
				FontEmbedAtom data = new FontEmbedAtom();
				data.read(reader, child);
				entries.addItem(data);
			}
			else
			{
				RawRecord raw = new RawRecord();
				raw.read(reader, child);
				entries.addItem(raw);
			}
			reader.getBaseStream().setPosition(end);
			read += 8 + (child.getLength() & 0xffFFffFFL);
		}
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

	/** A child record of another type, its body kept as read. */
	private static final class RawRecord extends com.aspose.slides.internal.ole2.RecordAtom
	{
		private byte[] data = new byte[0];

		RawRecord()
		{
			super(null);
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			data = reader.readBytesUpTo(getHeader().getLength());
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.write(data);
		}

		@Override
		public int getSize()
		{
			return data.length;
		}
	}
}
