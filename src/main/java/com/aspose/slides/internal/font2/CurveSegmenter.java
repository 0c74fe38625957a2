package com.aspose.slides.internal.font2;

import java.util.HashMap;
import java.util.Map;

/**
 * The character map of a CFF font program. Glyphs are found by their names (from the charset and
 * the standard or font strings): a name with a Unicode value maps that character, any other name
 * gets a private-use code. getGlyphByEncodedChar goes through the font's encoding instead.
 */
public class CurveSegmenter implements ICmapProvider
{
	/** The CFF standard strings, SIDs 0 to 390. */
	private static final String[] STANDARD_STRINGS = com.aspose.slides.internal.fonttable.CffStandardStrings.getStandardStrings();

	private static final char FIRST_PRIVATE_CODE = 0xE000;

	private final GlyphLookup font;
	private NamedIntMap nameMap;
	private final Map<Character, Integer> glyphsByCode = new HashMap<Character, Integer>();

	public CurveSegmenter(GlyphLookup font)
	{
		this.font = font;
	}

	/** The character code of each glyph name (codes for getGlyphByCode). */
	public final NamedIntMap getNameMap()
	{
		ensureLoaded();
		return nameMap;
	}

	@Override
	public final Descriptor getGlyphByCode(int charCode)
	{
		ensureLoaded();
		Integer glyph = glyphsByCode.get((char) (charCode & 0xFFFF));
		return new GlyphIndex(glyph != null ? glyph : 0);
	}

	@Override
	public final Descriptor getGlyphByEncodedChar(int code)
	{
		return new GlyphIndex(font.getGlyphTable().getDefaults().glyphIndices[code & 0xFF]);
	}

	@Override
	public final void setCharCode(int glyphIndex, char code)
	{
		ensureLoaded();
		glyphsByCode.put(code, glyphIndex);
	}

	/** The glyph name of a string id: a standard string, or an entry of the font's String INDEX. */
	private String nameOf(int sid)
	{
		if (sid < STANDARD_STRINGS.length)
			return STANDARD_STRINGS[sid];
		RangeTable strings = font.getGlyphTable().getLength();
		int index = sid - STANDARD_STRINGS.length;
		if (index >= strings.getGlyphCount() || strings.getRawData() == null)
			return null;
		int[] start = new int[1];
		int[] length = new int[1];
		strings.computeRange(index, start, length);
		if (start[0] < 0 || length[0] < 0 || start[0] + length[0] > strings.getRawData().length)
			return null;
		return new String(strings.getRawData(), start[0], length[0], java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	private void ensureLoaded()
	{
		if (nameMap != null)
			return;
		nameMap = new NamedIntMap();
		// A CID-keyed font's charset holds CIDs, which name no glyphs.
		if (font.getCurrentGlyph() != null && font.hasCurrentGlyphFlag())
			return;
		int[] sids = font.getGlyphTable().getEncodingIndex().getCodes();
		char nextPrivate = FIRST_PRIVATE_CODE;
		for (int glyph = 1; glyph < sids.length; glyph++)
		{
			String name = nameOf(sids[glyph]);
			if (name == null || nameMap.containsKey(name))
				continue;
			int code = TextEncoding.codeOf(name);
			char c;
			if (code >= 0 && code <= 0xFFFF && !glyphsByCode.containsKey((char) code))
				c = (char) code;
			else
			{
				while (glyphsByCode.containsKey(nextPrivate))
					nextPrivate++;
				c = nextPrivate++;
			}
			glyphsByCode.put(c, glyph);
			nameMap.set(name, c);
		}
	}
}
