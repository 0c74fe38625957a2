package com.aspose.slides.internal.svg4;

/**
 * The formatting objects cannot be laid out as given (for example a cell spanning more rows than
 * its table has).
 */
public class LayoutException extends RuntimeException
{
	public LayoutException(String message)
	{
		super(message);
	}
}
