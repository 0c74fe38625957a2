/*
 * Gives BMP image parts their content type and the matching file extension.
 */
package com.aspose.slides.internal.opc;

/**
 * BMP image part type.
 */
public class BmpContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/bmp";
	}

	@Override
	public String getExtension()
	{
		return "bmp";
	}
}
