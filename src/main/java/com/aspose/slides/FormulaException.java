package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised while a cell formula is calculated; the message is the error value of the formula (such as #VALUE!).
 */
public class FormulaException extends Exception
{
	public FormulaException(String message)
	{
		super(message);
	}
}
