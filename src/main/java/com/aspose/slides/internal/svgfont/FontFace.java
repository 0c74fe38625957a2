/*
 * Reads an SVG font-face element's attributes and answers simple style questions about them.
 * Missing style and weight read as "all", and a missing variant reads as "normal". The boolean
 * checks trim and lower-case the text before comparing, and units-per-em defaults to 1000.
 */
package com.aspose.slides.internal.svgfont;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.ms.System.StringHelper;

public class FontFace extends SvgStyle
{
	/**
	 * Weight values that count as bold, compared after trimming and lower-casing. The list is
	 * filled per instance by the constructor.
	 */
	private List<String> fontWeightKeywords = new List<>();

	public FontFace()
	{
		fontWeightKeywords.addItem("bold");
		fontWeightKeywords.addItem("bolder");
		fontWeightKeywords.addItem("600");
		fontWeightKeywords.addItem("700");
		fontWeightKeywords.addItem("800");
		fontWeightKeywords.addItem("900");
		name = "font-face";
	}

	public final String getFontFamily()
	{
		return attributes.getAttribute("font-family");
	}

	public final String getFontStyle()
	{
		String style = attributes.getAttribute("font-style");
		// A missing attribute becomes "all", which isItalic then treats as not italic.
		if (style == null)
		{
			style = "all";
		}
		return style;
	}

	public final boolean isItalic()
	{
		String style = StringHelper.toLowerInvariant(
				StringHelper.trim(getFontStyle()));
		return "italic".equals(style)
			|| "oblique".equals(style);
	}

	public final String getFontVariant()
	{
		String variant = attributes.getAttribute("font-variant");
		if (variant == null)
		{
			variant = "normal";
		}
		return variant;
	}

	public final boolean isSmallCaps()
	{
		String style = StringHelper.toLowerInvariant(
				StringHelper.trim(getFontVariant()));
		return "small-caps".equals(style);
	}

	public final String getFontWeight()
	{
		String fw = attributes.getAttribute("font-weight");
		if (fw == null)
		{
			fw = "all";
		}
		return fw;
	}

	/**
	 * Whether the weight is bold-like: 600 and above, "bold" or "bolder".
	 */
	public final boolean isBold()
	{
		// Matches only the listed words and numbers, so "all", "normal" or a value such as "650"
		// returns false.
		return fontWeightKeywords.containsItem(StringHelper.toLowerInvariant(StringHelper.trim(getFontWeight())));
	}

	public final float getUnitsPerEm()
	{
		return attributes.hasAttribute("units-per-em")
			? SvgNumber.parse(attributes.getAttribute("units-per-em"))
			: 1000F;
	}
}
