package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordGroup;
import com.aspose.slides.internal.ole2.TextRunRecord;

/**
 * Record type 4010 (TextSpecialInfoAtom): the languages, spelling and bidi state of a text, as
 * runs of a character count (4) and the special text information; the counts add up to the text
 * length plus one.
 */
public class TextSpecialInfoAtom extends TextRunRecord
{
	private final List<Run> runs = new List<Run>();

	public TextSpecialInfoAtom(RecordGroup parent)
	{
		super(parent);
		getHeader().setType(4010);
	}

	public final void addRun(int count, TextSIException info)
	{
		runs.addItem(new Run(count, info));
	}

	/** The run covering the character at the given index, or null when none does. */
	public final TextSIException getInfoAt(int index)
	{
		int end = 0;
		for (int i = 0; i < runs.size(); i++)
		{
			end += runs.get_Item(i).count;
			if (index < end)
				return runs.get_Item(i).info;
		}
		return null;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		runs.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			int count = reader.readInt32();
			TextSIException info = new TextSIException();
			info.readFrom(reader);
			runs.addItem(new Run(count, info));
		}
		reader.getBaseStream().setPosition(end);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < runs.size(); i++)
		{
			writer.writeInt32(runs.get_Item(i).count);
			runs.get_Item(i).info.writeTo(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < runs.size(); i++)
			size += 4 + runs.get_Item(i).info.getSize();
		return size;
	}

	/** A run: the characters it covers and their special text information. */
	private static final class Run
	{
		private final int count;
		private final TextSIException info;

		Run(int count, TextSIException info)
		{
			this.count = count;
			this.info = info;
		}
	}
}
