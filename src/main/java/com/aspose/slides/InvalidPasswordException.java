package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when a password is missing or wrong.
 */
public class InvalidPasswordException extends Exception
{
	public InvalidPasswordException(String message)
	{
		super(message);
	}
}
