/*
 * Names the content type and file extension of SVG image parts; VmlDrawingPart2 supplies their
 * image relationship.
 */
package com.aspose.slides.internal.opc;

/**
 * SVG image part type.
 */
public class SvgPart extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/svg+xml";
	}

	@Override
	public String getExtension()
	{
		return "svg";
	}
}
