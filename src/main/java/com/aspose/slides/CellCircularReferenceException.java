package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when cell formulas refer to each other in a circle.
 */
public class CellCircularReferenceException extends Exception
{
	private final String reference;

	public CellCircularReferenceException(String message, String reference)
	{
		super(message);
		this.reference = reference;
	}

	/**
	 * The address of the cell where the circle was found.
	 */
	public final String getReference()
	{
		return reference;
	}
}
