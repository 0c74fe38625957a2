package com.aspose.slides.internal.font2;

/**
 * The arithmetic of the Type 2 charstring operators abs, add, sub, div, neg, mul and sqrt.
 */
final class ShapeCollection
{
	private ShapeCollection()
	{
	}

	static double abs(double value)
	{
		return Math.abs(value);
	}

	static double add(double first, double second)
	{
		return first + second;
	}

	static double subtract(double first, double second)
	{
		return first - second;
	}

	static double divide(double dividend, double divisor)
	{
		return dividend / divisor;
	}

	static double negate(double value)
	{
		return -value;
	}

	static double multiply(double first, double second)
	{
		return first * second;
	}

	static double squareRoot(double value)
	{
		return Math.sqrt(value);
	}
}
