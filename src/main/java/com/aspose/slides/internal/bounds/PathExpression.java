package com.aspose.slides.internal.bounds;

/**
 * The path of an identity constraint's selector or field, as written in the schema.
 */
public class PathExpression
{
	private final String expression;

	public PathExpression(String expression)
	{
		this.expression = expression;
	}

	public String getExpression()
	{
		return expression;
	}

	@Override
	public String toString()
	{
		return expression;
	}
}
