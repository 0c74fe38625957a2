package com.aspose.slides.internal.svgtext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svgelements.Kerning;
import com.aspose.slides.internal.svgelements.MissingGlyph;
import com.aspose.slides.internal.svgfont.FontElement;
import com.aspose.slides.internal.svgfont.FontFace;
import com.aspose.slides.internal.svgfont.Glyph;

/**
 * An SVG font as used for text: its font element, font-face, glyphs, missing glyph and kerning
 * pairs.
 */
public class FontFaceInfo
{
	public final List<Glyph> glyphs = new List<Glyph>();
	public final List<Kerning> hKerns = new List<Kerning>();
	public final List<Kerning> vKerns = new List<Kerning>();

	private FontElement font;
	private FontFace fontFace;
	private MissingGlyph missingGlyph;

	public final void load(FontElement definition)
	{
		font = definition;
	}

	public final FontElement getFont()
	{
		return font;
	}

	/**
	 * The first font-face of the font describes it; later ones are ignored.
	 */
	public final void addFontFace(FontFace face)
	{
		if (fontFace == null)
			fontFace = face;
	}

	public final FontFace getFontFace()
	{
		return fontFace;
	}

	public final MissingGlyph getMissingGlyph()
	{
		return missingGlyph;
	}

	public final void setMissingGlyph(MissingGlyph value)
	{
		missingGlyph = value;
	}

	/**
	 * The faces whose style matches italic ("all" matches both); all faces when none does.
	 */
	public static List<FontFaceInfo> filterItalic(List<FontFaceInfo> faces, boolean italic)
	{
		List<FontFaceInfo> result = new List<FontFaceInfo>();
		for (FontFaceInfo face : faces)
		{
			FontFace ff = face.getFontFace();
			if (ff == null || "all".equals(ff.getFontStyle()) || ff.isItalic() == italic)
				result.addItem(face);
		}
		return result.size() > 0 ? result : faces;
	}

	/**
	 * The faces whose variant matches smallCaps; all faces when none does.
	 */
	public static List<FontFaceInfo> filterSmallCaps(List<FontFaceInfo> faces, boolean smallCaps)
	{
		List<FontFaceInfo> result = new List<FontFaceInfo>();
		for (FontFaceInfo face : faces)
		{
			FontFace ff = face.getFontFace();
			if (ff == null || ff.isSmallCaps() == smallCaps)
				result.addItem(face);
		}
		return result.size() > 0 ? result : faces;
	}

	/**
	 * The faces whose weight matches: a bold face for weights of 600 and above, a regular one
	 * below ("all" matches both); all faces when none does.
	 */
	public static List<FontFaceInfo> filterWeight(List<FontFaceInfo> faces, int weight)
	{
		boolean bold = weight >= 600;
		List<FontFaceInfo> result = new List<FontFaceInfo>();
		for (FontFaceInfo face : faces)
		{
			FontFace ff = face.getFontFace();
			if (ff == null || "all".equals(ff.getFontWeight()) || ff.isBold() == bold)
				result.addItem(face);
		}
		return result.size() > 0 ? result : faces;
	}
}
