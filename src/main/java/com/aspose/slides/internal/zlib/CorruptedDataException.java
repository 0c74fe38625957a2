package com.aspose.slides.internal.zlib;

/**
 * Archive entry data whose checksum or compressed form is wrong.
 */
public class CorruptedDataException extends ZlibException
{
	public CorruptedDataException()
	{
		super("The data is corrupted.");
	}

	public CorruptedDataException(String message)
	{
		super(message);
	}

	public CorruptedDataException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
