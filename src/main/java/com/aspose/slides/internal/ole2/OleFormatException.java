package com.aspose.slides.internal.ole2;

/**
 * OLE data (such as an OLE stream or a moniker) that is not as its format requires.
 */
public class OleFormatException extends com.aspose.slides.exceptions.Exception
{
	public OleFormatException(String message)
	{
		super(message);
	}
}
