package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.FormatException;

/**
 * Input that is not in the expected format, such as a stream that is not a ZIP archive.
 */
public class FormatException2 extends FormatException
{
	public FormatException2()
	{
		super("The input is not in the expected format.");
	}

	public FormatException2(String message)
	{
		super(message);
	}

	public FormatException2(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
