package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.IOException;

/**
 * Compressed data that cannot be decoded: a bad header, method or checksum.
 */
public class ZlibException extends IOException
{
	public ZlibException()
	{
		super("Bad compressed data.");
	}

	public ZlibException(String message)
	{
		super(message);
	}

	public ZlibException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
