package com.aspose.slides.internal.zlib;

/**
 * A GZIP, ZLIB or DEFLATE stream that cannot be read or written.
 */
public class GzipException extends ZlibException
{
	public GzipException(String message)
	{
		super(message);
	}
}
