package com.aspose.slides.internal.color2;

/**
 * Thrown while reading an ICC colour profile: a required entry is missing from the profile.
 */
public class MissingEntryException extends RuntimeException
{
	public MissingEntryException()
	{
		super("A required entry is missing from the profile.");
	}

	public MissingEntryException(String message)
	{
		super(message);
	}
}
