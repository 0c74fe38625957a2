package com.aspose.slides;

/**
 * Raised when a binary PPT presentation cannot be read.
 */
public class PptReadException extends PptException
{
	public PptReadException(String message)
	{
		super(message);
	}

	public PptReadException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
