/*
 * Walks the cells of an expression and yields only numeric values, skipping other cells and
 * throwing a FormulaException at an error cell. hasNext advances and caches the value; next only
 * returns that cache, so hasNext must be called before each next.
 */
package com.aspose.slides;

class CellValueIterator implements com.aspose.slides.Collections.Generic.IGenericEnumerator<Double>
{
	public CellValueIterator(CalcExpression values, EvaluationContext context)
	{
		reset();
		this.values = values;
		this.context = context;
	}

	private double currentValue;
	private void setCurrentValue(double value) {
		currentValue = value;
	}
	private EvaluationContext context;
	private CalcExpression values;
	private int index;


	@Override
	public final boolean hasNext()
	{
		// Pre-increment works because reset leaves index at -1; cells of result type 1 whose
		// number is null are skipped.
		for (; ++index < values.getCellCount();)
		{
			CellRef value = values.getCellAt(index);
			if (value.getResultType() == 2)
			{
				setCurrentValue(Double.NaN);
				// The error cell's value is used as the exception message.
				throw new FormulaException((String)value.getValue());
			}

			if (value.getResultType() == 1 && value.getNumber() != null)
			{
				setCurrentValue(value.getNumber());
				return true;
			}
		}

		setCurrentValue(Double.NaN);
		return false;
	}

	@Override
	public final void reset()
	{
		setCurrentValue(Double.NaN);
		index = -1;
	}
	
	public Double getCurrentValue() {
		return currentValue;
	}

	@Override
	public final void dispose()
	{
	}

	@Override
	public Double next() {
		return getCurrentValue();
	}
}
