package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 12011 (SlideTime10Atom): when the slide was last changed, kept in its "___PPT10"
 * tag before its time nodes: a FILETIME of 8 bytes, the current time for a new record.
 */
public class TimingRecord extends RecordAtom
{
	private long fileTime;

	public TimingRecord()
	{
		super(null);
		getHeader().setType(12011);
		fileTime = com.aspose.slides.ms.System.DateTime.getUtcNow().toFileTime();
	}

	public final long getFileTime()
	{
		return fileTime;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		long low = reader.readUInt32();
		long high = reader.readUInt32();
		fileTime = low | high << 32;
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(fileTime & 0xffFFffFFL);
		writer.writeUInt32(fileTime >>> 32);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}
