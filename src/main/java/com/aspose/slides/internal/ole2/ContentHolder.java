package com.aspose.slides.internal.ole2;

import java.nio.charset.StandardCharsets;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 1039: the color mapping of a page for the newer format, the XML of its clrMap
 * element as UTF-8 text.
 */
public class ContentHolder extends RecordAtom
{
	private byte[] data = new byte[0];

	public ContentHolder()
	{
		super(null);
		getHeader().setType(1039);
	}

	/** The clrMap XML. */
	public final String getContent()
	{
		return new String(data, StandardCharsets.UTF_8);
	}

	public final void setContent(String value)
	{
		data = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		data = reader.readBytesUpTo(getHeader().getLength());
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.write(data);
	}

	@Override
	public int getSize()
	{
		return data.length;
	}
}
