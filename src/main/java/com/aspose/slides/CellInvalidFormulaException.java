package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when a cell formula cannot be parsed or refers outside the worksheet.
 */
public class CellInvalidFormulaException extends Exception
{
	private final String formula;

	public CellInvalidFormulaException(String message)
	{
		super(message);
		this.formula = null;
	}

	public CellInvalidFormulaException(String message, String formula)
	{
		super(message);
		this.formula = formula;
	}

	/**
	 * The formula that is not valid, or null when it is not known.
	 */
	public final String getFormula()
	{
		return formula;
	}
}
