package com.aspose.slides.internal.color2;

/**
 * Thrown while reading an ICC colour profile: the profile data is corrupt.
 */
public class CorruptDataException extends RuntimeException
{
	public CorruptDataException()
	{
		super("The profile data is corrupt.");
	}

	public CorruptDataException(String message)
	{
		super(message);
	}
}
