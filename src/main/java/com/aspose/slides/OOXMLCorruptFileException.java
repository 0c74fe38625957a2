package com.aspose.slides;

/**
 * Raised when an Office Open XML package is corrupt or wrongly encrypted.
 */
public class OOXMLCorruptFileException extends PptxException
{
	public OOXMLCorruptFileException(String message)
	{
		super(message);
	}
}
