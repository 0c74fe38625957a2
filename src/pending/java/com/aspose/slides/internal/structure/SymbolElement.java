package com.aspose.slides.internal.structure;

import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG symbol element: a graphic template that is painted only where a use element
 * references it.
 */
public class SymbolElement extends SvgStyle
{
	public SymbolElement()
	{
		elementName = "symbol";
	}
}
