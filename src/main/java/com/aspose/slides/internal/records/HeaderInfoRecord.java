package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.ole2.Node2;

/**
 * A record of the data of a slide's "___PPT12" tag, kept as it was read so that saving writes it
 * back: the header (version, instance, type) and the body bytes of the record read.
 */
public class HeaderInfoRecord extends StreamData
{
	public HeaderInfoRecord(Node2 record)
	{
		super(record.getRecordType());
		getHeader().setVersion(record.getHeader().getVersion());
		getHeader().setInstance(record.getHeader().getInstance());
		MemoryStream body = new MemoryStream();
		record.writeData(new BinaryWriter(body));
		setBytes(body.toArray());
	}
}
