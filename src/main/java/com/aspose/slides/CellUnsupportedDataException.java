package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when a formula uses data or a form of a function that calculation does not support.
 */
public class CellUnsupportedDataException extends Exception
{
	public CellUnsupportedDataException(String message)
	{
		super(message);
	}
}
