package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61761: the sequence data of a sequential time node (20 bytes): concurrency (0 off,
 * 1 on), the next action (0 none, 1 seek), the previous action (0 none, 1 skip timed), a reserved
 * field and the flags telling which of concurrency (1), next action (2) and previous action (4)
 * are given.
 */
public class TimeSequenceDataAtom extends RecordNode
{
	private int concurrency;
	private int nextAction;
	private int previousAction;
	private int flags;

	public TimeSequenceDataAtom()
	{
		super(61761, 0);
	}

	public final boolean hasConcurrency()
	{
		return (flags & 1) != 0;
	}

	public final int getConcurrency()
	{
		return concurrency;
	}

	public final void setConcurrency(int value)
	{
		concurrency = value;
		flags |= 1;
	}

	public final boolean hasNextAction()
	{
		return (flags & 2) != 0;
	}

	public final int getNextAction()
	{
		return nextAction;
	}

	public final void setNextAction(int value)
	{
		nextAction = value;
		flags |= 2;
	}

	public final boolean hasPreviousAction()
	{
		return (flags & 4) != 0;
	}

	public final int getPreviousAction()
	{
		return previousAction;
	}

	public final void setPreviousAction(int value)
	{
		previousAction = value;
		flags |= 4;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		concurrency = reader.readInt32();
		nextAction = reader.readInt32();
		previousAction = reader.readInt32();
		reader.readInt32();
		flags = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(concurrency);
		writer.writeInt32(nextAction);
		writer.writeInt32(previousAction);
		writer.writeInt32(0);
		writer.writeInt32(flags);
	}

	@Override
	public int getSize()
	{
		return 20;
	}
}
