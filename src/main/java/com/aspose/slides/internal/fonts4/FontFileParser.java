/*
 * Moves a CffReader past three leading indexes and a block, discards the next index, and parses
 * the data of the index after it as a top DICT. hasCharMap then reports whether that DICT yields a
 * char map.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.util.FontStreamReader;

public class FontFileParser extends FontParserBase
{
	private CffReader reader;
	private final CffIndex header;
	private final CffTopDict cmap;

	public FontFileParser(FontStreamReader stream)
	{
		this.reader = new CffReader(stream);
		this.skipTables();

		this.reader.readIndex();
		this.header = reader.readIndex();

		CffDictParser dp = new CffDictParser(header.getData());
		this.cmap = new CffTopDict(dp.parseDict());
	}

	public final boolean hasCharMap()
	{
		return this.cmap.getCharMap() != null;
	}

	private void skipTables()
	{
		reader.skipIndex();
		reader.skipIndex();
		reader.skipIndex();
		reader.skipBlock();
	}
}
