package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when an OpenDocument presentation cannot be read.
 */
public class OdpReadException extends Exception
{
	public OdpReadException(String message)
	{
		super(message);
	}

	public OdpReadException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
