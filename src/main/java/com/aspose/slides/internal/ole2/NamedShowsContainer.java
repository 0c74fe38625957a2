/*
 * Reads each show child into a NamedShowContainer and keeps every other child as raw bytes. It
 * then writes the shows followed by the raw children, so the two groups no longer interleave as
 * they were read. readData clears both lists first, so reading again replaces the contents.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1040 (version 0xF), the custom shows of the document (MS-PPT NamedShowsContainer):
 * one {@link NamedShowContainer} (type 1041) per custom show. Other child records are kept as read.
 */
public class NamedShowsContainer extends RecordAtom
{
	private final List<NamedShowContainer> shows = new List<NamedShowContainer>();
	private final List<byte[]> others = new List<byte[]>();

	public NamedShowsContainer()
	{
		super(null);
		getHeader().setVersion(0xF);
		getHeader().setType(1040);
	}

	public final List<NamedShowContainer> getShows()
	{
		return shows;
	}

	/** The custom show of the given name, or null. */
	public final NamedShowContainer find(String name)
	{
		for (int i = 0; i < shows.size(); i++)
		{
			// Exact, case-sensitive match; the first show with the name wins, and a null name
			// finds none.
			if (shows.get_Item(i).getName().equals(name))
			{
				return shows.get_Item(i);
			}
		}
		return null;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		shows.clear();
		others.clear();
		long length = getHeader().getLength() & 0xffFFffFFL;
		long read = 0;
		while (read + 8 <= length)
		{
			RecordReader child = new RecordReader(reader);
			if (child.getType() == 1041)
			{
				NamedShowContainer show = new NamedShowContainer();
				show.readRecord(reader, child);
				shows.addItem(show);
			}
			else
			{
				// Seek back to the child's header so the copy holds header and body and is written
				// out as is.
				reader.getBaseStream().setPosition(child.getOffset());
				others.addItem(reader.readBytesUpTo(8 + child.getLength()));
			}
			read += 8 + (child.getLength() & 0xffFFffFFL);
			reader.getBaseStream().setPosition(child.getOffset() + 8 + (child.getLength() & 0xffFFffFFL));
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < shows.size(); i++)
		{
			shows.get_Item(i).write(writer);
		}
		for (int i = 0; i < others.size(); i++)
		{
			writer.write(others.get_Item(i));
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < shows.size(); i++)
		{
			// Counts 8 header bytes plus the body for each show; raw children already include
			// their own headers.
			size += 8 + shows.get_Item(i).getSize();
		}
		for (int i = 0; i < others.size(); i++)
		{
			size += others.get_Item(i).length;
		}
		return size;
	}
}
