package com.aspose.slides;

/**
 * Raised when a file is not in a supported Office Open XML format.
 */
public class PptxUnsupportedFormatException extends PptxException
{
	public PptxUnsupportedFormatException(String message)
	{
		super(message);
	}

	public PptxUnsupportedFormatException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
