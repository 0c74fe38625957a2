package com.aspose.slides.internal.color2;

/**
 * Thrown while reading an ICC colour profile: the color profile is not valid.
 */
public class InvalidProfileException extends RuntimeException
{
	public InvalidProfileException()
	{
		super("The color profile is not valid.");
	}

	public InvalidProfileException(String message)
	{
		super(message);
	}
}
