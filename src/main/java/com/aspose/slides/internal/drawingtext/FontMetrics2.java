/*
 * Wraps a FontFile at a given size and answers width and height questions for text layout. The
 * constructor scales the font's vertical metrics once and, for kind 2, computes a width factor.
 * The width methods then take one of two paths: kind 1 hands strings straight to the font, while
 * any other kind splits text into runs with WordEnumerator and measures lowercase runs as
 * uppercase shrunk by that factor. The flags bits are read by the bold and italic checks.
 */
package com.aspose.slides.internal.drawingtext;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.font3.FontTypeMetrics;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

public class FontMetrics2
{
	private FontFile font;
	private float size;
	private int flags;
	private float ascent;
	private float descent;
	private float lineGap;
	private int kind;
	private float widthFactor;

	/**
	 * Throws ArgumentNullException before any field is set when trueTypeFont is null.
	 */
	public FontMetrics2(float size, int flags, FontFile trueTypeFont, int kind)
	{
		if (trueTypeFont == null)
		{
			throw new ArgumentNullException("trueTypeFont");
		}

		font = trueTypeFont;
		this.size = size;
		this.flags = flags;
		ascent = font.scaleWidth(font.getDescent(), this.size);
		descent = font.scaleWidth(font.getLineGap(), this.size);
		lineGap = font.scaleWidth(font.getCapHeight(), this.size);
		this.kind = kind;
		// kind 2 measures lowercase runs as uppercase scaled by this factor
		if (kind == 2)
		{
			// Both extents are multiplied by 1000, which cancels in the ratio; widthFactor is 1.1
			// times typeMin over typeMax, e.g. typeMin 0.5 and typeMax 1.0 give 550 / 1000 = 0.55.
			// Kinds other than 2 leave it at 0.
			float typeMax = FontTypeMetrics.getTypeMax(font) * 1000;
			float typeMin = FontTypeMetrics.getTypeMin(font) * 1000;
			widthFactor = (typeMin + (typeMin * 0.1f)) / typeMax;
		}
	}

	public FontMetrics2(float size, int flags, FontFile trueTypeFont)
	{
		this(size, flags, trueTypeFont, 1);
	}

	public final FontFile getFont()
	{
		return font;
	}

	public final FontFile getFontFile()
	{
		return font;
	}

	public final int getFlags()
	{
		return flags;
	}

	public final boolean hasBoldFlag()
	{
		return ((flags & 1) != 0);
	}

	public final boolean hasItalicFlag()
	{
		return ((flags & 2) != 0);
	}

	public final int getKind()
	{
		return kind;
	}

	public final float getWidthFactor()
	{
		return widthFactor;
	}


	public final String getFontName()
	{
		return font.getFamilyName();
	}

	public final float getSize()
	{
		return size;
	}

	/**
	 * Later width calls use the new size, but ascent, descent and the line gap were scaled at
	 * construction and keep the old size.
	 */
	public final void setSize(float value)
	{
		size = value;
	}

	public final float getAscent()
	{
		return ascent;
	}

	public final float getDescent()
	{
		return descent;
	}

	public final float getHeight()
	{
		return getAscent() + getDescent();
	}

	/** The height plus the line gap: the distance from one baseline to the next. */
	public final float getLineHeight()
	{
		return getHeight() + lineGap;
	}


	public final float getCharWidth(char c)
	{
		if (kind == 2 && CharClass.isLower(c))
		{
			char upperCaseChar = CharClass.toUpper(c);
			// A lowercase character is measured as its uppercase form shrunk by widthFactor; the
			// 1000 factors cancel.
			return font.measureChar(upperCaseChar, size) * 1000.0f * widthFactor / 1000.0f;
		}
		return font.measureChar(c, size);
	}

	public final float getStringWidth(String t)
	{
		if (kind == 1)
		{
			return font.measureText(t, size);
		}
		else
		{
			return getSubstringWidth(t, 0, t.length());
		}
	}

	public final float getSubstringWidth(String t, int offset, int length)
	{
		if (kind == 1)
		{
			return font.measureTextRange(t, offset, length, size);
		}
		else
		{
			float res = 0.0f;

			// Each run is measured whole, and lowercase runs are measured in uppercase and scaled
			// by widthFactor. With a factor of 0.55, a run "ab" whose "AB" measures 10 adds 5500,
			// a run "C" measuring 6 adds 6000, and the final division gives 11.5. An empty range
			// yields no runs and a width of 0.
			WordEnumerator wordIterator = new WordEnumerator(StringHelper.substring(t, offset, length));
			while (wordIterator.hasNext()) 
			{
				if (wordIterator.getCurrent().isLowerCase())
				{
					res += font.measureText(StringHelper.toUpperInvariant(wordIterator.getCurrent().getText()), size) * 1000.0f * widthFactor;
				}
				else
				{
					res += font.measureText(wordIterator.getCurrent().getText(), size) * 1000.0f;
				}
			}
			return res / 1000.0f;
		}
	}

	public final SizeF measureText(String str)
	{
		return new SizeF(getStringWidth(str), getHeight());
	}
}
