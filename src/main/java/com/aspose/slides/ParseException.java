package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when input cannot be parsed.
 */
public class ParseException extends Exception
{
	public ParseException(String message)
	{
		super(message);
	}
}
