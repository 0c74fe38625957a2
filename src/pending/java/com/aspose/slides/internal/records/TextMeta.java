package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.ClientTextboxRecord;

/**
 * The client text box of a shape (record type 0xF00D) built from the text records of the shape's
 * text ({@link RunGroup}). Marked dirty once the records are to be written.
 */
public class TextMeta extends ClientTextboxRecord
{
	private final RunGroup runGroup = new RunGroup();
	private boolean dirty;

	public TextMeta()
	{
		getHeader().setVersion(15);
	}

	public final RunGroup getRunGroup()
	{
		return runGroup;
	}

	/** Same as getRunGroup. */
	public final RunGroup getParagraphs()
	{
		return runGroup;
	}

	public final boolean isDirty()
	{
		return dirty;
	}

	public final void setDirty(boolean value)
	{
		dirty = value;
	}

	/** Reads the text records of the body into the run group. */
	@Override
	protected void readData(com.aspose.slides.internal.io2.BinaryReader reader)
	{
		runGroup.readRecords(reader, getHeader().getLength() & 0xffFFffFFL);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		runGroup.writeTo(writer);
	}

	@Override
	public int getSize()
	{
		return runGroup.getSize();
	}
}
