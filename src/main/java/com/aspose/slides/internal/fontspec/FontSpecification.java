package com.aspose.slides.internal.fontspec;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontKey;
import com.aspose.slides.internal.measure.Boundary;
import com.aspose.slides.internal.svg4.PropertyList;

/**
 * The font properties of a formatting object (font-family, font-size, font-stretch, font-style and
 * font-weight), as its property list gives them, and the fonts they select in a font cache.
 */
public class FontSpecification implements com.aspose.slides.internal.properties.InlineProperties
{
	/** The font size; resolves to millipoints. */
	public final Boundary fontSize;

	private final String[] families;
	private final String styleName;
	private final int weight;
	private final int stretch;

	public FontSpecification(PropertyList propertyList)
	{
		this.families = splitFamilies(propertyList.get("font-family").getString());
		this.fontSize = propertyList.get("font-size").getBoundary();
		this.stretch = propertyList.get("font-stretch").getEnum();
		String style = propertyList.get("font-style").getString();
		this.styleName = style == null ? "normal" : style.trim();
		this.weight = parseWeight(propertyList.get("font-weight").getString());
	}

	/** The fonts of the cache that match the families, style and weight, best first. */
	public final FontKey[] getFontKeys(FontCache fontCache)
	{
		return fontCache.matchFonts(families, styleName, weight, stretch);
	}

	/** The font-stretch keyword code. */
	public final int getStretch()
	{
		return stretch;
	}

	/** The font style code: 164 italic, 165 oblique, 166 backslant, 0 normal. */
	public final int getStyle()
	{
		if ("italic".equals(styleName))
		{
			return 164;
		}
		if ("oblique".equals(styleName))
		{
			return 165;
		}
		if ("backslant".equals(styleName))
		{
			return 166;
		}
		return 0;
	}

	/** The font weight, 100 to 900 (normal 400, bold 700). */
	public final int getWeight()
	{
		return weight;
	}

	/** The family names of a font-family value, without quotes; an empty value gives none. */
	private static String[] splitFamilies(String value)
	{
		List<String> names = new List<String>();
		if (value != null)
		{
			String[] parts = value.split(",");
			for (int i = 0; i < parts.length; i++)
			{
				String name = parts[i].trim();
				if (name.length() > 1 && (name.charAt(0) == '"' || name.charAt(0) == '\'') && name.charAt(name.length() - 1) == name.charAt(0))
				{
					name = name.substring(1, name.length() - 1).trim();
				}
				if (name.length() > 0)
				{
					names.addItem(name);
				}
			}
		}
		return names.toArray(new String[0]);
	}

	/** A font-weight value as a number; bolder and lighter step from normal. */
	private static int parseWeight(String value)
	{
		String text = value == null ? "" : value.trim();
		if (text.matches("\\d{3}"))
		{
			int number = Integer.parseInt(text);
			return Math.max(100, Math.min(900, number / 100 * 100));
		}
		if ("bold".equals(text) || "bolder".equals(text))
		{
			return 700;
		}
		if ("lighter".equals(text))
		{
			return 300;
		}
		return 400;
	}
}
