package com.aspose.slides.internal.structure;

import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG symbol element: a graphic template that is painted only where a use element
 * references it.
 */
public class SymbolElement extends SvgStyle
{
	public SymbolElement()
	{
		name = "symbol";
	}

	public final void setViewBox(SvgRect value)
	{
		attributes.setAttribute("viewBox", value.toString());
	}

	public final void setPreserveAspectRatio(AspectRatio value)
	{
		attributes.setAttribute("preserveAspectRatio", value.toString());
	}
}
