package com.aspose.slides.internal.cssstyle;

import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.internal.svgtext.CssText;

/**
 * Character data inside an element. Its content is the text; raw text is already markup and is
 * written unescaped.
 */
public class SvgTextNode extends SvgStyle
{
	public SvgTextNode()
	{
		this("");
	}

	public SvgTextNode(String text)
	{
		this(text, false);
	}

	public SvgTextNode(String text, boolean raw)
	{
		name = "rawText";
		setContent(new CssText(text, raw));
	}

	public final String getText()
	{
		return ((CssText) getContent()).getText();
	}
}
