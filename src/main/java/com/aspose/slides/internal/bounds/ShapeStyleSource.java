package com.aspose.slides.internal.bounds;

/**
 * The values of one key of an identity constraint, one per field, with the line and position
 * of the element it was taken from (for error messages).
 */
public class ShapeStyleSource
{
	private final Object[] values;
	private final int line;
	private final int linePosition;

	public ShapeStyleSource(int count, int line, int linePosition)
	{
		this.values = new Object[count];
		this.line = line;
		this.linePosition = linePosition;
	}

	public final Object getValue(int index)
	{
		return values[index];
	}

	public final void setValue(int index, Object value)
	{
		values[index] = value;
	}

	public final int getLine()
	{
		return line;
	}

	public final int getLinePosition()
	{
		return linePosition;
	}
}
