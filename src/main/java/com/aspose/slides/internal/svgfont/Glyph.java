/*
 * Reads an SVG glyph element's attributes and parses its outline. The horizontal advance comes
 * from the glyph itself when set; otherwise it comes from the nearest FontElement ancestor, which
 * findParentFont locates by walking up the parent chain. layoutGlyphs turns the d attribute into a
 * list of path segments.
 */
package com.aspose.slides.internal.svgfont;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.css3.CssValueParser;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Glyph extends SvgStyle
{
	public Glyph()
	{
		name = "glyph";
	}

	public String getUnicode()
	{
		return attributes.getAttribute("unicode");
	}

	public String getGlyphName()
	{
		return attributes.getAttribute("glyph-name");
	}

	public final String getPathData()
	{
		return attributes.getAttribute("d");
	}

	public final float getHorizAdvX()
	{
		// Without its own attribute, the glyph relies on a FontElement ancestor, since the
		// fallback reads from it.
		return attributes.hasAttribute("horiz-adv-x")
			? SvgNumber.parse(attributes.getAttribute("horiz-adv-x"))
			: findParentFont().getHorizAdvX();
	}

	public final boolean hasHorizAdvX()
	{
		return attributes.hasAttribute("horiz-adv-x")
			|| findParentFont().attributes.hasAttribute("horiz-adv-x");
	}

	public final FontElement findParentFont()
	{
		// Returns the closest FontElement ancestor, skipping other element types on the way up, or
		// null when there is none.
		CssStyleElement parent = getParent();
		while (parent != null)
		{
			FontElement font = TypeCasts.cast(parent, FontElement.class);
			if (font != null)
			{
				return font;
			}
			parent = parent.getParent();
		}
		return null;
	}

	public final List<PathSegment> layoutGlyphs(
		LengthConverter converter,
		SizeF availableSize)
	{
		// Parses the d text with the given converter and returns the resulting segment list as is.
		List<PathSegment> data = CssValueParser.parseValues(getPathData(),
				converter);
		return data;
	}

}
