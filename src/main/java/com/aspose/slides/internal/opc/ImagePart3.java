/*
 * Describes PICT image parts through their content type and reported file extension.
 */
package com.aspose.slides.internal.opc;

/**
 * PICT image part type.
 */
public class ImagePart3 extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/pict";
	}

	@Override
	public String getExtension()
	{
		return "pct";
	}
}
