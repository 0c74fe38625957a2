package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG use element: paints the element its href references, placed at x, y.
 */
public class SvgUseElement extends SvgStyle
{
	public SvgUseElement()
	{
		name = "use";
	}

	public final void setX(Length value)
	{
		attributes.setAttribute("x", value.toString());
	}

	public final void setY(Length value)
	{
		attributes.setAttribute("y", value.toString());
	}

	public final void setWidth(Length value)
	{
		attributes.setAttribute("width", value.toString());
	}

	public final void setHeight(Length value)
	{
		attributes.setAttribute("height", value.toString());
	}

	public final void setPreserveAspectRatio(AspectRatio value)
	{
		attributes.setAttribute("preserveAspectRatio", value.toString());
	}

	public final String getHref()
	{
		return attributes.getAttribute("xlink:href");
	}

	public final void setHref(String value)
	{
		attributes.setAttribute("xlink:href", value);
	}

	public final void setTransform(String value)
	{
		attributes.setAttribute("transform", value);
	}
}
