package com.aspose.slides.internal.color2;

/**
 * Thrown when no colour transform can be built between two ICC profiles.
 */
public class NoTransformException extends RuntimeException
{
	public NoTransformException()
	{
		super("No colour transform can be built between the given profiles.");
	}

	public NoTransformException(String message)
	{
		super(message);
	}
}
