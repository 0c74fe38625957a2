package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.SvgRect;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The svg element: the outermost element of a document, or a nested one, that sets up a new
 * viewport. A new element declares the SVG namespaces.
 */
public class SvgRootElement extends SvgStyle
{
	public SvgRootElement()
	{
		name = "svg";
		attributes.setAttribute("version", "1.1");
		attributes.setAttribute("xmlns", "http://www.w3.org/2000/svg");
		attributes.setAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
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

	/**
	 * The viewBox rectangle, or null when the attribute is absent.
	 */
	public final SvgRect getViewBox()
	{
		String value = attributes.getAttribute("viewBox");
		return value != null ? SvgRect.parse(value) : null;
	}

	public final void setViewBox(SvgRect value)
	{
		attributes.setAttribute("viewBox", value.toString());
	}

	/**
	 * How the viewBox is fitted into the viewport; xMidYMid meet when the attribute is absent.
	 */
	public final AspectRatio getPreserveAspectRatio()
	{
		return AspectRatio.parse(attributes.getAttribute("preserveAspectRatio"));
	}

	public final void setPreserveAspectRatio(AspectRatio value)
	{
		attributes.setAttribute("preserveAspectRatio", value.toString());
	}

	/**
	 * The viewport in pixels: x and y default to 0, width and height to 100% of the available
	 * size.
	 */
	public final FloatRectangle computeBounds(LengthConverter converter, SizeF size)
	{
		float x = converter.toPixels(attributes.getAttribute("x", "0"), "x", this, size.copy());
		float y = converter.toPixels(attributes.getAttribute("y", "0"), "y", this, size.copy());
		float width = converter.toPixels(attributes.getAttribute("width", "100%"), "width", this, size.copy());
		float height = converter.toPixels(attributes.getAttribute("height", "100%"), "height", this, size.copy());
		return new FloatRectangle(x, y, width, height);
	}
}
