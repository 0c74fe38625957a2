package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 6002: the persist directory of one edit. The body is a run of blocks: a 32-bit
 * word holding the first persist id (low 20 bits) and a count n (high 12 bits), then n 32-bit
 * offsets for the ids first, first + 1, ... Entries are kept one per persist id; writing makes one
 * block per run of consecutive ids.
 */
public class PersistDirectoryAtom extends RecordAtom
{
	private final List<PersistDirectoryEntry> entries = new List<PersistDirectoryEntry>();

	public PersistDirectoryAtom()
	{
		super(null);
		getHeader().setType(6002);
	}

	public final List<PersistDirectoryEntry> getEntries()
	{
		return entries;
	}

	/** The entry of the persist id, or null. */
	public final PersistDirectoryEntry findEntry(long persistId)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i).getPersistId() == persistId)
			{
				return entries.get_Item(i);
			}
		}
		return null;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		entries.clear();
		long length = getHeader().getLength() & 0xffFFffFFL;
		long read = 0;
		while (read + 4 <= length)
		{
			long word = reader.readUInt32();
			read += 4;
			long first = word & 0xFFFFF;
			int count = (int)(word >>> 20) & 0xFFF;
			for (int i = 0; i < count && read + 4 <= length; i++)
			{
				entries.addItem(new PersistDirectoryEntry(first + i, reader.readUInt32()));
				read += 4;
			}
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		int i = 0;
		while (i < entries.size())
		{
			int count = runLength(i);
			writer.writeUInt32((entries.get_Item(i).getPersistId() & 0xFFFFF) | ((long)count << 20));
			for (int j = i; j < i + count; j++)
			{
				writer.writeUInt32(entries.get_Item(j).getOffset() & 0xffFFffFFL);
			}
			i += count;
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		int i = 0;
		while (i < entries.size())
		{
			int count = runLength(i);
			size += 4 + 4 * count;
			i += count;
		}
		return size;
	}

	// Number of entries from start on whose ids follow one another, at most 4095.
	private int runLength(int start)
	{
		int count = 1;
		while (start + count < entries.size() && count < 0xFFF
				&& entries.get_Item(start + count).getPersistId() == entries.get_Item(start).getPersistId() + count)
		{
			count++;
		}
		return count;
	}
}
