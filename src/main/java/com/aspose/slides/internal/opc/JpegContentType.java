/*
 * Describes JPEG image parts through their content type and reported file extension.
 */
package com.aspose.slides.internal.opc;

/**
 * JPEG image part type.
 */
public class JpegContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/jpeg";
	}

	@Override
	public String getExtension()
	{
		return "jpeg";
	}
}
