package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG ellipse element: centre cx, cy and radii rx, ry. An unset centre is 0, 0.
 */
public class SvgEllipse extends SvgStyle
{
	public SvgEllipse()
	{
		name = "ellipse";
	}

	public final void setCx(Length value)
	{
		attributes.setAttribute("cx", value.toString());
	}

	public final void setCy(Length value)
	{
		attributes.setAttribute("cy", value.toString());
	}

	public final void setRx(Length value)
	{
		attributes.setAttribute("rx", value.toString());
	}

	public final void setRy(Length value)
	{
		attributes.setAttribute("ry", value.toString());
	}
}
