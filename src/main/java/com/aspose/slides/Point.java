package com.aspose.slides;

/**
 * One key point of a property animation: a time (a fraction of the behavior's duration, NaN when
 * not given), the value at that time and an optional formula.
 */
public class Point implements IPoint
{
	private final float time;
	private final Object value;
	private final String formula;

	Point(float time, Object value, String formula)
	{
		this.time = time;
		this.value = value;
		this.formula = formula;
	}

	public final float getTime()
	{
		return time;
	}

	public final Object getValue()
	{
		return value;
	}

	public final String getFormula()
	{
		return formula;
	}
}
