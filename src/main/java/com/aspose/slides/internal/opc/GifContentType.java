/*
 * Describes GIF image parts through their content type and reported file extension.
 */
package com.aspose.slides.internal.opc;

/**
 * GIF image part type.
 */
public class GifContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/gif";
	}

	@Override
	public String getExtension()
	{
		return "gif";
	}
}
