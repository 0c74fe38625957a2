/*
 * Resolves glyphs to outlines either by numeric index or by name, and returns the metrics, char
 * map and subsetter objects built in the constructor. A name goes through the char map's name
 * table to a character code, then to an index. lookupGlyphById then interprets that glyph's
 * charstring bytes into a new GlyphSet. The current glyph entry must be set before any lookup,
 * because its font info supplies the paint type and it is the fallback entry.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class GlyphLookup extends Font2
{
	private String fontName;
	private GlyphEntry currentGlyph;
	private GlyphEntry[] glyphs;
	private int glyphCount;
	private ElementUtil cache;
	private GlyphIndexMap glyphTable;
	private CurveSegmenter substitutions;
	private FontFaceInfo font;
	private List<Integer> indices;
	private Object lock = new Object();
	private Object fontLock = new Object();

	public GlyphLookup(FontFaceInfo font)
	{
		this.cache = new ElementUtil(this);
		this.glyphTable = new GlyphIndexMap();
		this.substitutions = new CurveSegmenter(this);
		this.font = font;
		this.glyphCount = 0;
		this.indices = new List<Integer>();
	}

	public final GlyphIndexMap getGlyphTable()
	{
		return this.glyphTable;
	}

	public final GlyphEntry[] getGlyphs()
	{
		return this.glyphs;
	}

	public final void setGlyphs(GlyphEntry[] value)
	{
		this.glyphs = value;
	}

	public final GlyphEntry getCurrentGlyph()
	{
		return this.currentGlyph;
	}

	public final void setCurrentGlyph(GlyphEntry value)
	{
		this.currentGlyph = value;
	}

	public final List<Integer> getIndices()
	{
		return this.indices;
	}

	@Override
	public int getFontType()
	{
		return 2;
	}

	@Override
	public String getFontName()
	{
		return fontName;
	}

	public final boolean hasCurrentGlyphFlag()
	{
		// Reads isFixedPitch from the current glyph's font info, so the current glyph must be set.
		return getCurrentGlyph().getFontInfo().isFixedPitch;
	}

	public int getMetricCount()
	{
		return getGlyphTable().getCharset().getGlyphCount();
	}

	@Override
	public KerningTable getMetrics()
	{
		return this.cache;
	}

	@Override
	public ICmapProvider getCharMap()
	{
		return this.substitutions;
	}

	@Override
	public FontFaceInfo getFaceInfo()
	{
		return this.font;
	}

	@Override
	public ISubsetter createSubsetFont()
	{
		return new CharacterMapTable(this);
	}

	@Override
	public GlyphSet getGlyph(Descriptor locator)
	{
		GlyphIndex byIndex;
		if ((byIndex = TypeCasts.cast(locator, GlyphIndex.class)) != null)
		{
			return lookupGlyphById(byIndex.getIndex());
		}
		GlyphName byName;
		if ((byName = TypeCasts.cast(locator, GlyphName.class)) != null)
		{
			return lookupGlyphByName(byName.getName());
		}
		throw new UnsupportedFontException("string name Glyph ID is not supported for this font type.");
	}

	public final GlyphSet lookupGlyphByName(String name)
	{
		int index = findGlyphId(name);
		if (index != -1)
		{
			return lookupGlyphById(index);
		}
		return null;
	}

	public final int findGlyphId(String name)
	{
		CurveSegmenter source = TypeCasts.cast(getCharMap(), CurveSegmenter.class);
		if (source != null)
		{
			NamedIntMap nameMap = source.getNameMap();
			if (nameMap.containsKey(name))
			{
				return ((GlyphIndex)getCharMap().getGlyphByCode((char)nameMap.get(name))).getIndex();
			}
		}
		return -1;
	}

	public final GlyphSet lookupGlyphById(int glyphId)
	{
		int localSubrsBias = 0;
		int globalSubrsBias = 0;
		double advanceWidth = 0;
		GlyphEntry index = getCurrentGlyph();

		// With a non-empty entry table, the byte read at glyphId from the subrs data, taken
		// unsigned, selects the entry. An out-of-range byte or a missing table keeps the current
		// glyph. For example, byte 0xFF is 255, and it is used only if at least 256 entries exist.
		if (glyphs != null && glyphs.length != 0)
		{
			byte curGlyphInd = getGlyphTable().getSubrs().readByte(glyphId);
			if ((curGlyphInd & 0xFF) < glyphs.length)
			{
				index = glyphs[(curGlyphInd & 0xFF)];
			}
		}


		advanceWidth = index.getPrivateInfo().defaultWidthX;

		int[] refAdvanceWidth = {0};
		int[] refLsb = {0};
		// computeRange returns two ints through one-element arrays, and both are handed with the
		// charset's raw data to the ByteStream that the handler runs.
		getGlyphTable().getCharset().computeRange(glyphId, refAdvanceWidth, refLsb);
		int advanceWidth2 = refAdvanceWidth[0];
		int lsb = refLsb[0];
		Type2Handler handler = new Type2Handler(getCurrentGlyph().getFontInfo().paintType);
		GlyphSet glyphSet = new GlyphSet();
		CharStringInterpreter sh = new CharStringInterpreter(handler, this, index, glyphSet);
		// The interpreter is linked back into the handler before run. The paint type comes from
		// the current glyph even when another entry was selected above.
		handler.setContext(sh);
		sh.getGlyph().setAscent(advanceWidth);
		handler.run(new ByteStream(getGlyphTable().getCharset().getRawData(), advanceWidth2, lsb));
		return glyphSet;
	}
}
