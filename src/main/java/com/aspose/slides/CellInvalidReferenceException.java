package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when a cell or cell range address is not valid.
 */
public class CellInvalidReferenceException extends Exception
{
	private final String reference;

	public CellInvalidReferenceException(String message, String reference)
	{
		super(message);
		this.reference = reference;
	}

	/**
	 * The address that is not valid.
	 */
	public final String getReference()
	{
		return reference;
	}
}
