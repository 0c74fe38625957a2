package com.aspose.slides.internal.ole2;

/**
 * A persist id and the offset of its record in the document stream.
 */
public class PersistDirectoryEntry
{
	private final long persistId;
	private final long offset;
	private PersistableRecord record;

	public PersistDirectoryEntry(long persistId, long offset)
	{
		this.persistId = persistId;
		this.offset = offset;
	}

	public final long getPersistId()
	{
		return persistId;
	}

	public final long getOffset()
	{
		return offset;
	}

	/** The record read at the offset, once it is known. */
	public final PersistableRecord getRecord()
	{
		return record;
	}

	public final void setRecord(PersistableRecord value)
	{
		record = value;
	}
}
