package com.aspose.slides;

/**
 * Raised when an Office Open XML presentation cannot be read.
 */
public class PptxReadException extends PptxException
{
	public PptxReadException(String message)
	{
		super(message);
	}

	public PptxReadException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
