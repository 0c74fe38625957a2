package com.aspose.slides.internal.fontimplementation;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.encodingtables.EncodingTable;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.ms.System.StringHelper;

/** 
 Provides access font metrics.
*/
public class FontMetrics2 
	implements com.aspose.slides.internal.shaping.GlyphPositioning, com.aspose.slides.internal.shaping.GlyphSubstitution
{

	private com.aspose.slides.internal.drawingtext.FontMetrics2 cachedFont = null;

	/** 
	 Returns font wrapper.
	 
	*/
	public final com.aspose.slides.internal.drawingtext.FontMetrics2 getFont()
	{
		// The font is built on the first call and cached; every later call returns the same
		// instance.
		if (cachedFont == null)
		{
			FontKey metrics = getMetrics();
			int size = getSize();
			byte flags = 0;
			int weight = metrics.getSize();
			String style = metrics.getStyle();
			// Bit 2 marks italic or oblique styles only; "inclined" does not set it.
			if("italic".equals(style) || "oblique".equals(style))
			{
				flags |= 2;
			}
			// Values of 600 and above set bit 1, so 600 counts as bold while 400 does not.
			if (weight >= 600)
			{
				flags |= 1;
			}
			
			String fName = this.getData().getLabel();
			
			FontFile file = com.aspose.slides.internal.fontimport.FontCache.getInstance().findFont(fName, style, weight);
			if (file != null)
			{
				// Size is kept in thousandths, so 12000 becomes a 12f font size.
				cachedFont = new com.aspose.slides.internal.drawingtext.FontMetrics2(size / 1000f, flags, file);
			}
			else
			{
				{
					// Bold variants of these two families fall back to the base name. Boldness and
					// slant are carried by the flags computed above.
					if ("Helvetica-Bold".equals(fName) || "Helvetica-BoldOblique".equals(fName))
					{
						fName = "Helvetica";
					}
					else if ("Courier-Bold".equals(fName) || "Courier-BoldOblique".equals(fName))
					{
						fName = "Courier";
					}
				}
				cachedFont = com.aspose.slides.internal.font3.FontManager.getInstance().createFontInstance(fName,
						size / 1000f, flags, com.aspose.slides.internal.fontutil.SymbolFontUtil.mapFontAlias(fName));
			}
		}
		return cachedFont;
	}

	private String fontName;

	/** 
	 Returns the name of the wrapped font.
	 
	*/
	public final String getFontName()
	{
		return fontName;
	}
	private FontKey metrics;

	/** 
	 Returns the metrics of the underlying font.
	 
	*/
	public final FontKey getMetrics()
	{
		return metrics;
	}

	private Labeled data;
	private char missingGlyph = (char)0;


	public static int weightExtraBold = 800;
	public static int weightBold = 700;
	public static int weightNormal = 400;
	public static int weightLight = 200;

	public static String styleNormal = "normal";
	public static String styleItalic = "italic";
	public static String styleOblique = "oblique";
	public static String styleInclined = "inclined";

	public static int zeroValue = 0;
	public static int defaultWidth = 131;
	public static int defaultCharCode = 97;
	/**
	 * Static fields initialize in textual order. This must stay below the style, weight and code
	 * fields it reads, or it would see null and 0.
	 */
	public static FontKey anyEncoding = new FontKey("any", styleNormal, weightNormal, defaultCharCode, zeroValue);

	/** 
	 Default constructor.
	 
	 @param fontName Name of the font.
	 @param metrics Font metrics.
	 @param data Font Data.
	 @param code Font size.
	 @param flags Font flags.
	*/
	public FontMetrics2(String fontName, FontKey metrics, Labeled data, int code, int flags)
	{
		this.fontName = fontName;
		this.metrics = metrics;
		this.data = data;
		this.code = code;
		this.flags = flags;
	}

	/** 
	 Returns the font data.
	 
	*/
	public final Labeled getData()
	{
		return data;
	}

	/** 
	 Returns the font ascent.
	 
	*/
	public final int getAscent()
	{
		// Data metrics are in thousandths of the size, and integer division truncates, so 9500
		// yields 9. Descent and leading scale the same way.
		return getData().scaleAscent(getSize()) / 1000;
	}
	/** 
	 Returns the font descent.
	 
	*/
	public final int getDescent()
	{
		return getData().scaleDescent(getSize()) / 1000;
	}

	private int code;

	/** 
	 Returns the font size.
	 
	*/
	public final int getSize()
	{
		return code;
	}
	private int flags;

	/** 
	 Returns a combination of font flags.
	 
	*/
	public final int getFlags()
	{
		return flags;
	}

	/** 
	 Returns the scaled font leading.
	 
	*/
	public final int getLeading()
	{
		// As with ascent, 2400 yields 2.
		int leading = getData().getLeading(getSize());
		return leading / 1000;
	}

	/** 
	 Returns true if the font is embedded.
	 
	*/
	public final boolean isEmbedded()
	{
		return getData().hasKerningInfo();
	}

	/** 
	 Returns a kerning table.
	 
	*/
	public final Dictionary<Integer, Dictionary<Integer, Integer>> getKerningTable()
	{
		// Never null: fonts without kerning info get an empty table, so callers need no null
		// check.
		Dictionary<Integer, Dictionary<Integer, Integer>> retVal = null;
		if (getData().hasKerningInfo())
		{
			retVal = getData().getKerningPairs();
		}
		else
		{
			retVal = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		}
		return retVal;
	}

	/** 
	 Returns a kerning value for a pair of characters.
	 
	 @param c1 First character.
	 @param c2 Second character.
	 @return Kerning amount for the given pair of characters.
	*/
	public final int getKerning(char c1, char c2)
	{
		// Absent pairs yield 0. A stored value of -50 at size 12000 gives -50 * 12000 / 1000 =
		// -600.
		Dictionary<Integer, Dictionary<Integer, Integer>> kerningTable = getKerningTable();
		Dictionary<Integer, Integer> c1Table = kerningTable.containsKey(((int)c1)) ? kerningTable.get_Item(((int)c1)) : null;
		if (c1Table != null && c1Table.containsKey(((int)c2)))
		{
			return c1Table.get_Item(((int)c2)) * getSize() / 1000;
		}
		return 0;
	}

	/** 
	 Returns a kerning value for a pair of code points in Unicode.
	 
	 @param cp1 The first codepoint in Unicode.
	 @param cp2 The second codepoint in Unicode.
	 @return Kerning amount for the given pair of code points.
	*/
	public final int getKerningPair(int cp1, int cp2)
	{
		// Both code points must pass these range checks before the narrowing cast to char below.
		// Anything rejected kerns as 0.
		if (cp1 > 0x10000)
		{
			return 0;
		}

		//  Support only BMP (Basic Multilingual Plane)
		if (cp1 >= 0xD800 && cp1 <= 0xE000)
		{
			return 0;
		}

		if (cp2 > 0x10000)
		{
			return 0;
		}

		//  Support only BMP (Basic Multilingual Plane)
		if (cp2 >= 0xD800 && cp2 <= 0xE000)
		{
			return 0;
		}

		return getKerning((char)cp1, (char)cp2);
	}

	/** 
	 Returns a scaled width of the glyph with the given id.
	 
	 @param glyphId GlyphId.
	 @return Width of the glyph.
	*/
	public final int getScaledWidth(int glyphId)
	{
		// The width comes back in thousandths of the size and is divided by 1000 before the int
		// conversion.
		return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(getData().getGlyphWidth(glyphId, getSize()) / 1000f, 13);
	}


	/** 
	 Returns a glyph Id for the given character.
	 
	 @param character Given character.
	 @return Id of the glyph.
	*/
	public final int getGlyphId(int character)
	{
		// Data that exposes its own glyph index is asked directly. Everything else maps through
		// the WinAnsiEncoding table.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getData(), GlyphSource.class))
		{
			return (((GlyphSource)getData())).getGlyphIndex(character);
		}
		else
		{
			int glyph = EncodingTable.getTable("WinAnsiEncoding").mapChar(character);

			// A result equal to missingGlyph (0) means no mapping, and the placeholder glyph is
			// used instead.
			if (glyph != this.missingGlyph)
			{
				return glyph;
			}
			return GlyphSource.placeholderChar;
		}
	}

	/** 
	 Checks if the font contains the given character.
	 
	 @param character Given character.
	 @return True if font contains the given character, otherwise false.
	*/
	public final boolean hasGlyph(char character)
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getData(), GlyphSource.class))
		{
			return ((GlyphSource)getData()).containsChar(character);
		}
		else
		{
			// Without a glyph index, any character with a positive WinAnsiEncoding mapping counts
			// as present.
			return EncodingTable.getTable("WinAnsiEncoding").mapChar(character) > 0;
		}
	}


	/** 
	 Returns a {FontName,FontSize} pair.
	 
	*/
	@Override
	public String toString()
	{
		// Produces text such as "{Helvetica,12000}".
		MutableString sb = new MutableString();
		sb.appendChar('{');
		sb.appendString(getFontName());
		sb.appendChar(',');
		sb.appendInt(getSize());
		sb.appendChar('}');
		return sb.toString();
	}


	/** 
	 Returns a scaled width of the character taking font metrics into account.
	 
	 @param ch Given character.
	 @return Width of the character.
	*/
	public final int getCharWidth(char ch)
	{
		int width = -1;

		// Line breaks, tabs and the no-break space are measured as a plain space.
		switch (ch)
		{
			case '\r':
			case '\n':
			case '\t':
			case '\u00A0': //No break space
				width = getCharWidth(' ');
				break;
			default:
                // Directional formatting characters U+202A to U+202E never take space, even if the
                // font has glyphs for them.
                if (ch >= '\u202A' && ch <= '\u202E')
                {
                    // Directional formatting characters, width is 0
                    width = 0;
                    break;
                }
				if (hasGlyph(ch))
				{
					width = getScaledWidth(getGlyphId(ch));
				}
				else
				{
					width = -1;
				}

				// Reached when there is no glyph or its width is not positive. Whitespace then
				// gets a width derived from the size: at size 12000 an en quad is 6000, a thin
				// space 2400 and a hair space 1200.
				if (width <= 0)
				{
					int size = getSize();

					//Other whitespaces, simulated with default widths
					if (ch == ' ')
					{
						width = size;
					}
					else if (ch == '\u2000') //En Quad
					{
						width = size / 2;
					}
					else if (ch == '\u2001') //Em Quad
					{
						width = size;
					}
					else if (ch == '\u2002') //En Space
					{
						width = size / 2;
					}
					else if (ch == '\u2003') //Em Space
					{
						width = getSize();
					}
					else if (ch == '\u2004') //Three-Per-Em Space
					{
						width = size / 3;
					}
					else if (ch == '\u2005') //Four-Per-Em Space
					{
						width = size / 4;
					}
					else if (ch == '\u2006') //Six-Per-Em Space
					{
						width = size / 6;
					}
					else if (ch == '\u2007') //Figure Space (width of digits)
					{
						// The recursion ends because ' ' takes the size directly, and '0' and '.'
						// fall to the final branch without calling back.
						width = getCharWidth('0');
					}
					else if (ch == '\u2008') //Punctuation Space (width of a period .)
					{
						width = getCharWidth('.');
					}
					else if (ch == '\u2009') //Thin Space
					{
						width = size / 5;
					}
					else if (ch == '\u200A') //Hair Space
					{
						width = size / 10;
					}
					else if (ch == '\u200B') // Zero Width Space
					{
						width = 0;
					}
					else if (ch == '\u202F') //Narrow No-Break Space
					{
						width = getCharWidth(' ') / 2;
					}
					else if (ch == '\u2060') //Word Joiner
					{
						width = 0;
					}
					else if (ch == '\u3000') //Ideographic Space (2 x width of ' ')
					{
						width = 2 * getCharWidth(' ');
					}
					else if (ch == '\uFEFF') //Zero Width No-Break Space
					{
						width = 0;
					}
					else
					{
						// Any other character falls back to the width of whatever glyph id
						// getGlyphId yields, which may be the placeholder.
						width = getScaledWidth(getGlyphId(ch));
					}
				}
				break;
		}

		return width;
	}


	/** 
	 Calculates width of the given code point; code points outside the BMP yield -1.
	 
	 @param cp The given code point.
	 @return The width of the given code point.
	*/
	public final int getCodePointWidth(int cp)
	{
		int charWidth = -1;
		// Code points above the BMP do not fit in one char, so they report -1.
		if (cp < 0x10000)
		{
			charWidth = getCharWidth((char)cp);
		}

		return charWidth;
	}

	/** 
	 Returns a width of the given string taking font metrics into account.
	 
	 @param str Specified string.
	 @return String width.
	*/
	public final int getStringWidth(String str)
	{
		// Null measures 0. Each UTF-16 unit is measured separately, so a surrogate pair counts as
		// two, and no kerning is added.
		if (str == null)
		{
			return 0;
		}
		int length = str.length();
		int result = 0;
		char[] chars = StringHelper.toCharArray(str, 0, length);

		for (int i = 0; i < length; i++)
		{
			result += getCharWidth(chars[i]);
		}

		return result;
	}

	/**
	 * This and the members below delegate only when the data implements the matching interface.
	 * Without it, the queries return false and the operations throw NotSupportedException.
	 */
	@Override
	public final boolean supportsSubstitution()
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getData(), com.aspose.slides.internal.shaping.GlyphSubstitution.class))
		{
			return ((com.aspose.slides.internal.shaping.GlyphSubstitution)getData()).supportsSubstitution();
		}
		else
		{
			return false;
		}
	}

	@Override
	public final com.aspose.slides.internal.fontimport.CharSource substituteGlyphs(com.aspose.slides.internal.fontimport.CharSource glyphsBuffer, String scriptTag, String languageTag)
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getData(), com.aspose.slides.internal.shaping.GlyphSubstitution.class))
		{
			return ((com.aspose.slides.internal.shaping.GlyphSubstitution)getData()).substituteGlyphs(glyphsBuffer, scriptTag, languageTag);
		}
		else
		{
			throw new NotSupportedException();
		}
	}

	@Override
	public final com.aspose.slides.internal.fontimport.CharSource substituteGlyphsWithTable(com.aspose.slides.internal.fontimport.CharSource glyphsBuffer, int[][] glyphsSubstTable,
			String scriptTag, String languageTag)
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getData(), com.aspose.slides.internal.shaping.GlyphSubstitution.class))
		{
			return ((com.aspose.slides.internal.shaping.GlyphSubstitution)getData()).substituteGlyphsWithTable(glyphsBuffer, glyphsSubstTable, scriptTag, languageTag);
		}
		else
		{
			throw new NotSupportedException();
		}
	}

	@Override
	public final boolean isVertical()
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getData(), com.aspose.slides.internal.shaping.GlyphPositioning.class))
		{
			return ((com.aspose.slides.internal.shaping.GlyphPositioning)getData()).isVertical();
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int[][] getVerticalMetrics(com.aspose.slides.internal.fontimport.CharSource glyphsBuffer, String scriptTag,
			String languageTag, int size)
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getData(), com.aspose.slides.internal.shaping.GlyphPositioning.class))
		{
			return ((com.aspose.slides.internal.shaping.GlyphPositioning)getData()).getVerticalMetrics(glyphsBuffer, scriptTag, languageTag, size);
		}
		else
		{
			throw new NotSupportedException();
		}
	}

	/**
	 * Passes the stored font size as the size argument.
	 */
	public final int[][] getMetricsForCode(com.aspose.slides.internal.fontimport.CharSource inBuff, String scriptTag, String languageTag)
	{
		return getVerticalMetrics(inBuff, scriptTag, languageTag, code);
	}
}
