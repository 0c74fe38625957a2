package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when an Office Open XML presentation cannot be processed.
 */
public class PptxException extends Exception
{
	public PptxException(String message)
	{
		super(message);
	}

	public PptxException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
