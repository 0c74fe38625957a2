package com.aspose.slides.internal.svgrect;

import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG rect element: an axis-aligned rectangle at x, y of the given width and height.
 */
public class SvgRectElement extends SvgStyle
{
	public SvgRectElement()
	{
		name = "rect";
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
}
