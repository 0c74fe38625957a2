/*
 * Names the content type and file extension of PNG image parts; VmlDrawingPart2 supplies their
 * image relationship.
 */
package com.aspose.slides.internal.opc;

/**
 * PNG image part type.
 */
public class PngContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/png";
	}

	@Override
	public String getExtension()
	{
		return "png";
	}
}
