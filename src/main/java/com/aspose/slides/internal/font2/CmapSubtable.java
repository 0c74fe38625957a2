/*
 * Base for character-map subtables, holding the platform and encoding ids and the
 * LookupSubtableList. Its read, writeTable, addMapping and getGlyphIndex are do-nothing defaults
 * for subclasses to override: writeTable yields an empty buffer with zero length, and
 * getGlyphIndex yields 0.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.BitConverter;

public class CmapSubtable
{
	private int platformId;
	private int encodingId;
	private LookupSubtableList stream;

	public CmapSubtable(LookupSubtableList stream)
	{
		this.stream = stream;
	}

	public CmapSubtable(int platformId, int encodingId, LookupSubtableList stream)
	{
		this(stream);
		this.platformId = platformId;
		this.encodingId = encodingId;
	}

	public final LookupSubtableList getStream()
	{
		return stream;
	}

	public final int getPlatformId()
	{
		return platformId;
	}

	public final int getEncodingId()
	{
		return encodingId;
	}

	public void read(BinaryReader r)
	{
	}

	public void writeTable(byte[][] tableBuffer, long[] offset)
	{
		tableBuffer[0] = new byte[0];
		offset[0] = 0;
	}

	/**
	 * Ids are compared as unsigned 16-bit values, and only platform 3 with encoding 4 is treated
	 * as Big5.
	 */
	public final boolean isNotBig5()
	{
		return (platformId & 0xffff) != 3 || (encodingId & 0xffff) != 4;
	}

	public final byte[] toBytes(int code)
	{
		Encoding2 e;
		byte[] bytes;
		// A Big5 code is encoded as a UTF-16 char and converted to Big5 bytes; any other code
		// becomes the raw bytes of its 16-bit value.
		if ((platformId & 0xffff) == 3 && (encodingId & 0xffff) == 4)
		{
			e = Encoding2.getEncoding("big5");
			bytes = Encoding2.getUnicode().getBytes(new char[] { (char)(code & 0xffff) });
			return Encoding2.convert(Encoding2.getUnicode(), e, bytes);
		}
		return BitConverter.getBytes((short)code);
	}

	public void addMapping(int code, int unicode)
	{
	}

	public int getGlyphIndex(int charCode)
	{
		return 0;
	}
}
