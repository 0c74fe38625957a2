package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.internal.css3.FontLoader;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css4.AspectRatio;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.styles.ByteStreamWrapper;
import com.aspose.slides.internal.styles.EncodedBytes;
import com.aspose.slides.internal.svg3.SvgStyle;
import com.aspose.slides.ms.System.StringHelper;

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

	/**
	 * How the picture is fitted into its rectangle; xMidYMid meet when the attribute is absent.
	 */
	public final AspectRatio getPreserveAspectRatio()
	{
		return AspectRatio.parse(attributes.getAttribute("preserveAspectRatio"));
	}

	/**
	 * True when the href refers to an SVG document (an image/svg+xml data URI or a .svg file)
	 * rather than to a raster picture.
	 */
	public final boolean isSvgImage()
	{
		if (isEmpty())
			return false;
		String href = StringHelper.trim(getHref()).toLowerCase(java.util.Locale.ROOT);
		if (href.startsWith("data:"))
			return href.startsWith("data:image/svg+xml");
		int end = href.length();
		int query = href.indexOf('?');
		if (query >= 0)
			end = query;
		int fragment = href.indexOf('#');
		if (fragment >= 0 && fragment < end)
			end = fragment;
		return href.substring(0, end).endsWith(".svg");
	}

	/**
	 * True when the element refers to no picture.
	 */
	public final boolean isEmpty()
	{
		return StringHelper.isNullOrEmpty(getHref());
	}

	/**
	 * The bytes of the referenced picture, loaded through the loader (which also reads "data:"
	 * URIs); null when there is nothing to load.
	 */
	public final byte[] loadImageData(FontLoader loader)
	{
		if (isEmpty() || loader == null)
			return null;
		EncodedBytes data = loader.load(this, new ByteStreamWrapper(StringHelper.trim(getHref())));
		return data != null ? data.getBytes() : null;
	}

	/**
	 * The picture's rectangle in pixels; each of x, y, width and height is 0 when absent.
	 */
	public final FloatRectangle computeBounds(LengthConverter converter, SizeF size)
	{
		return new FloatRectangle(
			converter.toPixels(attributes.getAttribute("x", "0"), "x", this, size.copy()),
			converter.toPixels(attributes.getAttribute("y", "0"), "y", this, size.copy()),
			converter.toPixels(attributes.getAttribute("width", "0"), "width", this, size.copy()),
			converter.toPixels(attributes.getAttribute("height", "0"), "height", this, size.copy()));
	}
}
