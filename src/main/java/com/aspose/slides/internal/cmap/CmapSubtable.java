/*
 * Base class for cmap subtable readers. It holds the platform id, the encoding id and the owning
 * font file. parse, buildCharMap and getGlyphIndex do nothing here: buildCharMap returns null and
 * getGlyphIndex returns 0. Each subclass overrides them and calls super.parse after reading its
 * own data.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.util.FontStreamReader;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.fonts4.HmtxTable;
import com.aspose.slides.ms.System.BitConverter;

public class CmapSubtable
{
	private int platformId;
	private int encodingId;
	private FontFile reader;

	public CmapSubtable(FontFile fontStream)
	{
		reader = fontStream;
	}

	public CmapSubtable(int platformId, int encodingId, FontFile fontStream)
	{
		this(fontStream);
		this.platformId = platformId;
		this.encodingId = encodingId;
	}

	public final FontFile getReader()
	{
		return reader;
	}

	public final int getPlatformId()
	{
		return platformId;
	}

	public final int getEncodingId()
	{
		return encodingId;
	}

	public void parse(FontStreamReader reader)
	{
	}

	public GlyphCache buildCharMap(HmtxTable hmtxTable)
	{
		return null;
	}

	public int getGlyphIndex(char unicode)
	{
		return 0;
	}

	/**
	 * Returns false only when the low 16 bits give platform 3 with encoding 4; every other pair
	 * returns true.
	 */
	public final boolean isNotWindowsUnicode()
	{
		return ((platformId & 65535) != 3) || ((encodingId & 65535) != 4);
	}

	/**
	 * For platform 3, encoding 4, the char is encoded with the default encoding and then converted
	 * to big5 bytes. Any other pair yields the bytes BitConverter produces for the char's 16-bit
	 * value.
	 */
	public final byte[] toCharBytes(char charIndex)
	{
		byte[] bytes1;
		if (((platformId & 65535) == 3) && ((encodingId & 65535) == 4))
		{
			Encoding2 enc = Encoding2.getEncoding("big5");
			bytes1 = Encoding2.getDefaultEncoding().getBytes(new char[] { charIndex });
			return Encoding2.convert(Encoding2.getDefaultEncoding(), enc, bytes1);
		}
		else
		{
			bytes1 = BitConverter.getBytes((short)charIndex);
		}
		return bytes1;
	}
}
