package com.aspose.slides.internal.svg3;

/**
 * A resource that an SVG document refers to (such as an image) could not be loaded.
 */
public class SvgLoadException extends RuntimeException
{
	public SvgLoadException(String message)
	{
		super(message);
	}
}
