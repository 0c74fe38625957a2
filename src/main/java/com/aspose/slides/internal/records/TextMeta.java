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

	/**
	 * Keeps the body as read (for the outline text reference and the other records of the text
	 * box) and reads its text records into the run group.
	 */
	@Override
	protected void readData(com.aspose.slides.internal.io2.BinaryReader reader)
	{
		long start = reader.getBaseStream().getPosition();
		super.readData(reader);
		reader.getBaseStream().setPosition(start);
		runGroup.readRecords(reader, getHeader().getLength() & 0xffFFffFFL);
	}

	/** The run group once dirty or when nothing was read, else the body as read. */
	@Override
	public void writeData(BinaryWriter writer)
	{
		if (dirty || super.getSize() == 0)
			runGroup.writeTo(writer);
		else
			super.writeData(writer);
	}

	@Override
	public int getSize()
	{
		return dirty || super.getSize() == 0 ? runGroup.getSize() : super.getSize();
	}
}
