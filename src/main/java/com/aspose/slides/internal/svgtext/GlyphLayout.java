package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgelements.Kerning;
import com.aspose.slides.internal.svgfont.FontFace;
import com.aspose.slides.internal.svgfont.Glyph;

/**
 * Measures text set in an SVG font: advances and kerning come from the font's glyph, hkern and
 * font-face elements, scaled from font units to the font size.
 */
public abstract class GlyphLayout extends TextMeasurer
{
	protected final FontFaceInfo font;

	protected GlyphLayout(FontFaceInfo font, CssTextStyle style)
	{
		super(null, style);
		this.font = font;
	}

	public final FontFaceInfo getFont()
	{
		return font;
	}

	public final float getFontSize()
	{
		return style.fontSize;
	}

	/**
	 * Pixels per font unit: the font size over units-per-em (1000 without a font-face).
	 */
	protected final float getScale()
	{
		FontFace face = font.getFontFace();
		float unitsPerEm = face != null ? face.getUnitsPerEm() : 1000f;
		return unitsPerEm > 0 ? getFontSize() / unitsPerEm : 0f;
	}

	/**
	 * The glyph for the character, else the missing glyph; null when the font has neither.
	 */
	public final Glyph getGlyph(char c)
	{
		String text = String.valueOf(c);
		for (Glyph glyph : font.glyphs)
		{
			if (text.equals(glyph.getUnicode()))
				return glyph;
		}
		return font.getMissingGlyph();
	}

	/**
	 * The glyph's horiz-adv-x (or the font's) in pixels; 0 without a glyph.
	 */
	@Override
	public float advance(char c)
	{
		Glyph glyph = getGlyph(c);
		if (glyph != null && glyph.hasHorizAdvX())
			return glyph.getHorizAdvX() * getScale();
		return font.getFont() != null ? font.getFont().getHorizAdvX() * getScale() : 0f;
	}

	/**
	 * The k of the first hkern that lists the pair, by character (u1, u2) or by glyph name (g1,
	 * g2), in pixels.
	 */
	@Override
	public float kerning(char first, char second)
	{
		Glyph left = getGlyph(first);
		Glyph right = getGlyph(second);
		for (Kerning kern : font.hKerns)
		{
			if (matches(kern.getU1(), kern.getG1(), first, left) && matches(kern.getU2(), kern.getG2(), second, right))
				return kern.getK() * getScale();
		}
		return 0f;
	}

	private static boolean matches(String unicodes, String glyphNames, char c, Glyph glyph)
	{
		if (unicodes != null)
		{
			for (String item : unicodes.split(","))
			{
				if (item.trim().equals(String.valueOf(c)))
					return true;
			}
		}
		if (glyphNames != null && glyph != null && glyph.getGlyphName() != null)
		{
			for (String item : glyphNames.split(","))
			{
				if (item.trim().equals(glyph.getGlyphName()))
					return true;
			}
		}
		return false;
	}
}
