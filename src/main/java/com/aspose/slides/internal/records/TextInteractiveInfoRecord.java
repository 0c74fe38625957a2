package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.TextRunRecord;

/**
 * Record type 4063: the range of text an action applies to (start and end character positions);
 * the instance tells the kind of action: 0 mouse click, 1 mouse over. It follows its interactive
 * info container among the text records of a text box.
 */
public class TextInteractiveInfoRecord extends TextRunRecord
{
	private int start;
	private int end;

	public TextInteractiveInfoRecord()
	{
		super(null);
		getHeader().setType(4063);
	}

	public TextInteractiveInfoRecord(int infoType, int start, int end)
	{
		this();
		getHeader().setInstance(infoType);
		this.start = start;
		this.end = end;
	}

	/** 0 for a mouse-click action, 1 for a mouse-over action. */
	public final int getInfoType()
	{
		return getHeader().getInstance();
	}

	public final int getStart()
	{
		return start;
	}

	public final int getEnd()
	{
		return end;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		start = reader.readInt32();
		end = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(start);
		writer.writeInt32(end);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
