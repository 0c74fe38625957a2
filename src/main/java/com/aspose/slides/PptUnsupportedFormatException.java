package com.aspose.slides;

/**
 * Raised when a binary PPT file uses a format version that is not supported.
 */
public class PptUnsupportedFormatException extends PptException
{
	public PptUnsupportedFormatException(String message)
	{
		super(message);
	}

	public PptUnsupportedFormatException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
