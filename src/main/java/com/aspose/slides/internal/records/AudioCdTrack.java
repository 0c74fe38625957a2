package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 4114: the part of an audio CD that plays (8 bytes): start track, start minute,
 * start second, an unused byte, then end track, end minute, end second and an unused byte.
 */
public class AudioCdTrack extends RecordAtom
{
	private byte startTrack;
	private byte startMinute;
	private byte startSecond;
	private byte endTrack;
	private byte endMinute;
	private byte endSecond;

	public AudioCdTrack()
	{
		super(null);
		getHeader().setType(4114);
	}

	public final byte getStartTrack()
	{
		return startTrack;
	}

	public final byte getEndTrack()
	{
		return endTrack;
	}

	/** The start time within the start track, in seconds. */
	public final int getStartTime()
	{
		return (startMinute & 0xff) * 60 + (startSecond & 0xff);
	}

	/** The end time within the end track, in seconds. */
	public final int getEndTime()
	{
		return (endMinute & 0xff) * 60 + (endSecond & 0xff);
	}

	public final void setStart(int track, int seconds)
	{
		startTrack = (byte)track;
		startMinute = (byte)(seconds / 60);
		startSecond = (byte)(seconds % 60);
	}

	public final void setEnd(int track, int seconds)
	{
		endTrack = (byte)track;
		endMinute = (byte)(seconds / 60);
		endSecond = (byte)(seconds % 60);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		startTrack = reader.readByte();
		startMinute = reader.readByte();
		startSecond = reader.readByte();
		reader.readByte();
		endTrack = reader.readByte();
		endMinute = reader.readByte();
		endSecond = reader.readByte();
		reader.readByte();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeByte(startTrack);
		writer.writeByte(startMinute);
		writer.writeByte(startSecond);
		writer.writeByte((byte)0);
		writer.writeByte(endTrack);
		writer.writeByte(endMinute);
		writer.writeByte(endSecond);
		writer.writeByte((byte)0);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
