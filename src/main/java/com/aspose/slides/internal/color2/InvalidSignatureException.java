package com.aspose.slides.internal.color2;

/**
 * Thrown while reading an ICC colour profile: the profile has an unknown signature.
 */
public class InvalidSignatureException extends RuntimeException
{
	public InvalidSignatureException()
	{
		super("The profile has an unknown signature.");
	}

	public InvalidSignatureException(String message)
	{
		super(message);
	}
}
