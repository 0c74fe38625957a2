/*
 * Record 1035 wraps the document's drawing group container. readData rebuilds the container from
 * the record body, but only when that body begins with a record of type 61440. writeData writes
 * the container back, and getSize reports its size plus 8.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.records.DrawingGroupAtom;
import com.aspose.slides.internal.records.DrawingGroupContainer;

/**
 * Record type 1035: the drawing group of the document, which holds its OfficeArt drawing group
 * container.
 */
public class DrawingData extends RecordAtom
{
	private DrawingGroupContainer container = new DrawingGroupContainer();

	public DrawingData()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(1035);
	}

	public final DrawingGroupContainer getContainer()
	{
		return container;
	}

	/** The shape id bookkeeping of the drawing group container. */
	public final DrawingGroupAtom getDrawingGroup()
	{
		return container.getDrawingGroup();
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// The end of the body comes from the header length read as unsigned. The reader is moved
		// here afterwards whatever was parsed, so unread bytes or a body of another type never
		// shift the next record.
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		container = new DrawingGroupContainer();
		// A record header needs 8 bytes, so a shorter body leaves the container empty.
		if (reader.getBaseStream().getPosition() + 8 <= end)
		{
			RecordReader header = new RecordReader(reader);
			if (header.getType() == 61440)
			{
				container.readRecord(reader, header);
			}
		}
		reader.getBaseStream().setPosition(end);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		container.write(writer);
	}

	@Override
	public int getSize()
	{
		return 8 + container.getSize();
	}
}
