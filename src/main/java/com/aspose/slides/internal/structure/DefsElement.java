package com.aspose.slides.internal.structure;

import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG defs element. Its children are definitions for later reference and are not painted
 * where they stand.
 */
public class DefsElement extends SvgStyle
{
	public DefsElement()
	{
		name = "defs";
	}
}
