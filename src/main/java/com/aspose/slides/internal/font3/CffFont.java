/*
 * Parses the start of a CFF font: after skipping three bytes and a flag byte, it takes the second
 * view the stream reader creates, parses its bytes as a dictionary and keeps the result as a top
 * dictionary, whose char map decides hasData; write always throws.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;
import com.aspose.slides.internal.fonts4.CffDictParser;
import com.aspose.slides.internal.fonts4.CffTopDict;

public class CffFont extends FontTable
{

	private StreamReader reader;

	private final ReaderView header;
	private final CffTopDict data;

	public final boolean hasData()
	{
		return data.getCharMap() != null;
	}

	public CffFont(final BinaryReader br)
	{
		reader = new StreamReader(br);

		skipIndexes();

		// The view created here is discarded, so header holds the second view.
		reader.createView();
		header = reader.createView();

		CffDictParser dict = new CffDictParser(header.getData());
		data = new CffTopDict(dict.parseDict());

	}

	private void skipIndexes()
	{
		reader.readUnsignedByte();
		reader.readUnsignedByte();
		reader.readUnsignedByte();

		reader.readFlagByte();
	}

	@Override
	public void write(final BinaryWriter writer)
	{
		throw new NotImplementedException("Not supposed to write CFF yet because no subsetting for CFF is implemented.");
	}

}
