package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG image element: a raster picture, linked or embedded through its href, drawn in the
 * rectangle given by x, y, width and height.
 */
public class SvgImageElement extends SvgStyle
{
	public SvgImageElement()
	{
		name = "image";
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

	public final void setTransform(String value)
	{
		attributes.setAttribute("transform", value);
	}

	public final String getHref()
	{
		return attributes.getAttribute("xlink:href");
	}

	public final void setHref(String value)
	{
		attributes.setAttribute("xlink:href", value);
	}
}
