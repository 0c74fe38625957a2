package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when a binary PPT presentation cannot be processed.
 */
public class PptException extends Exception
{
	public PptException(String message)
	{
		super(message);
	}

	public PptException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
