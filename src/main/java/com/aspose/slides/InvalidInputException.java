package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when an argument given to a converter is not valid.
 */
public class InvalidInputException extends Exception
{
	public InvalidInputException(String message)
	{
		super(message);
	}

	public InvalidInputException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
